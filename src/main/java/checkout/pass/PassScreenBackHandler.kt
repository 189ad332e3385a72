/*
 * Composable slot that adds one button, wired to a BackHandler for the given screen. It adds the
 * button only while the flags report the pass as active and otherwise emits nothing.
 */
package checkout.pass

import androidx.compose.runtime.Composable
import app.pass.menu.CopyableScreen
import app.pass.menu.PassViewContract as PassViewState
import app.ui.components2.ActionButtons

class PassScreenBackHandler(
    private val onBack: CopyableScreen,
    private val flags: PassViewState
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        if (flags.isPassActive()) {
            ActionButtons.AddButton(BackHandler(onBack))
        }
    }
}
