/*
 * Callbacks for every action on the details sheet, plus the controller's sheet callbacks.
 */
package app.details

import app.planner.SheetController

interface DetailsActionsListener : SheetController {
    fun onContributeClick()
    fun onGpsClick()
    fun onCopyCoordinatesClick()
    fun onCopyAddressClick()
    fun onPhotoClick()
    fun onReportClick()
    fun onEditClick()
    fun onSharePlaceClick()
    fun onPinClick()
}
