/*
 * Click handler that forwards each call to the screen's onBack.
 */
package checkout.pass

import app.pass.menu.CopyableScreen

class BackHandler(
    private val screen: CopyableScreen
) : () -> Unit {
    override fun invoke() {
        screen.onBack()
    }
}
