/*
 * Click callbacks for the payment screen; the screen's onBack comes from SheetController.
 */
package app.payment3

import app.planner.SheetController

interface PaymentListener : SheetController {
    fun buttonHelpClick()

    fun onFabClick()
}
