/*
 * Shows an ActionButtons.AddButton whose click calls the listener's onBack through
 * BackActionFunction.
 */
package app.detail

import androidx.compose.runtime.Composable
import app.ui.components2.ActionButtons

@Composable
fun BackButtonContent(listener: DetailListener) {
    ActionButtons.AddButton(
        onClick = BackActionFunction( listener = listener ),
    )
}
