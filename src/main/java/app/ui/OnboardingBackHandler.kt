/*
 * A composable that draws a remove button whose click calls onBack on the controller listener.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.ui.components2.ActionButtons

class OnboardingBackHandler(
    val controller: StatusViewListener
) {
    @Composable
    operator fun invoke() {
        ActionButtons.RemoveButton(
            onClick = OnBackReference(controller)
        )
    }

}
