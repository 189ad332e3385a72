/*
 * Navigates the review route from a bare activity, then builds the started ReviewStarsDialog by
 * hand from the recorded intent, because Robolectric only records the activities that are started.
 * Pressing Skip in the dialog's Compose content must finish it.
 */
package app.review

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dialogs2.ReviewStarsDialogRoute
import com.lorravo.core.presentation.dialogs.review.ReviewStarsDialog
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The store review prompt: its route opens ReviewStarsDialog showing ReviewPrompt; "Skip" closes it at once (the dialog is not closable). */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptRouteTest {
    /**
     * The empty compose rule hosts no activity of its own; it finds the content of the dialog that
     * is built below.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theReviewRouteShowsThePromptWhoseSkipClosesIt() {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(home).navigate(ReviewStarsDialogRoute.route)

        // The recorded intent is checked for the dialog class before it is used to build that
        // dialog.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ReviewStarsDialog::class.java.name, started.component!!.className)
        val dialog = Robolectric.buildActivity(ReviewStarsDialog::class.java, started).setup().get()
        compose.onNodeWithText("Rate the app").assertExists()
        compose.onNodeWithText("Skip").performClick()
        // The click is handled before the check that the dialog is finishing.
        compose.waitForIdle()
        assertTrue(dialog.isFinishing)
    }
}
