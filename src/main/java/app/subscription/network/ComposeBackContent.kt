/*
 * Draws a remove button whose click calls the listener's onBack through BackFunctionReference.
 */
package app.subscription.network

import androidx.compose.runtime.Composable
import app.ui.components2.ActionButtons

@Composable
fun ComposeBackContent(viewModel: SubscriptionListener) {
    ActionButtons.RemoveButton(onClick = BackFunctionReference(viewModel))
}
