/*
 * Declares the Tesla link sheet's user actions on top of SheetController.
 */
package tesla.link

import app.planner.SheetController

interface TeslaLinkActions : SheetController {
    fun onConfirm()
    fun onDismiss()
    fun goToOrderPass()
}
