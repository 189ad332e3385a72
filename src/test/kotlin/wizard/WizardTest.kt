/*
 * Checks in a Compose test that Wizard shows the page whose index the given MutableStateFlow
 * holds, and that it follows the flow when the value changes.
 */
package wizard

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WizardTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsThePageThatTheFlowAsksFor() {
        val page = MutableStateFlow(0)
        val items = listOf(WizardItem { Text("Date") }, WizardItem { Text("Duration") })
        compose.setContent { Wizard(currentPageState = page, wizardItems = items) }
        // Index 0 selects the first item, so "Date" is shown.
        compose.onNodeWithText("Date").assertIsDisplayed()
        page.value = 1
        // Lets recomposition and any page change finish before the second page is looked up.
        compose.waitForIdle()
        compose.onNodeWithText("Duration").assertIsDisplayed()
    }
}
