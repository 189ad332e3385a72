/*
 * Operations the place search screen's list calls on its host, on top of sheet control and dialog
 * listening.
 */
package places.ui

import app.model.Place2
import app.dialogs.DialogListener
import app.planner.SheetController

interface PlaceActivityActions : SheetController, DialogListener {
    fun showMessage(content: String)

    fun clearSearch()

    fun showPlace(subs: Place2)

    fun resetHistory()
}
