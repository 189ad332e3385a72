/*
 * Leading-icon slot of the refund panel: an add button whose click calls the host's onBack.
 */
package app.refund

import androidx.compose.runtime.Composable
import app.pool.base.PoolHost
import app.ui.components2.ActionButtons

class RefundScreenContent(
    private val listener: PoolHost
) {

    @Composable
    operator fun invoke() {
        ActionButtons.AddButton(OnBackReference(listener))
    }
}
