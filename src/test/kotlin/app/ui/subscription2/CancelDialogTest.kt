/*
 * Renders CancelSubscriptionPopup directly and checks three things: its title, the end date it
 * states, and that its confirm button fires the cancel callback exactly once.
 */
package app.ui.subscription2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import korlibs.time.DateTime
import korlibs.time.DateTimeSpan
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import subscriptioncomponents.CancelSubscriptionPopup

/** The subscription page's cancel popup (an enabled subscription) is a CancelDialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelDialogTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun statesTheRenewalDateAndConfirmsTheCancellation() {
        // A counter rather than a flag, so a click that fired the callback twice would fail the
        // final check.
        var cancelled = 0
        compose.setContent {
            // The renewal date is passed as epoch millis for 15 January 2027 and must come back as
            // day, full month name and year.
            CancelSubscriptionPopup(DateTimeSpan(months = 1), DateTime(2027, 1, 15).unixMillis, false, onResiliationClick = { cancelled++ }, onDismiss = {})
        }
        compose.onNodeWithText("Cancel your subscription?").assertExists()
        compose.onNodeWithText("Your subscription stays active until 15 January 2027.").assertExists()
        // onNodeWithText matches the whole label, so the title "Cancel your subscription?" is not
        // taken for this button.
        compose.onNodeWithText("Cancel subscription").performClick()
        assertEquals(1, cancelled)
    }
}
