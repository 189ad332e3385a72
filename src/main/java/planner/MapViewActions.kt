/*
 * Map view callbacks, also a MapEventsListener and SheetController; several small handler classes
 * here each forward to one of them.
 */
package planner

import app.planner.SheetController
import map.model.MapEventsListener

internal interface MapViewActions : MapEventsListener, SheetController {
    fun showEmptyState()
    fun showErrorState()
    fun onFiltersClicked()
    fun onNearbyPoolsToggle()
    fun onOverflow()
    fun onShowPreviousStep()
    fun onShowNextStep()
}
