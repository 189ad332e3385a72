/*
 * Callbacks for selecting, removing and adding vehicles, also acting as a SheetController.
 */
package app.ui.consumption

import app.model.Vehicle
import app.planner.SheetController

interface VehicleListener : SheetController {
    fun onVehicleSelected(value: Vehicle)
    fun onVehicleRemoved(value: Vehicle)
    fun onAddClick()
}
