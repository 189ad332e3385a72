/*
 * Checks how ToggleCheckbox shows the checked and enabled flags of its SwitchLineViewModel. Each
 * test looks up the switch by the tag "fast", the value passed as text, and asserts its toggle and
 * enabled semantics.
 */
package app.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.text.AnnotatedString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToggleCheckboxTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Keeps the label fixed and onToggle a no-op, so only the two flags differ between tests.
     */
    private fun show(checked: Boolean, enabled: Boolean) = compose.setContent {
        ToggleCheckbox(viewModel = SwitchLineViewModel(checked, enabled, text = { AnnotatedString("Fast") }), onToggle = {}, text = "fast")
    }

    @Test
    fun enabledSwitchShowsItsCheckedState() {
        show(checked = true, enabled = true)
        compose.onNodeWithTag("fast").assertIsOn().assertIsEnabled()
    }

    @Test
    fun disabledSwitchShowsOffWhateverItHolds() {
        // The model holds checked = true, yet the disabled switch must read as off, so the state
        // shown depends on enabled as well as on checked.
        show(checked = true, enabled = false)
        compose.onNodeWithTag("fast").assertIsOff().assertIsNotEnabled()
    }
}
