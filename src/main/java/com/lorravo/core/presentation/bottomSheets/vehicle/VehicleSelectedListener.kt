/*
 * A function value that closes the vehicle sheet and then passes the chosen vehicle to its
 * selection dispatcher.
 */
package com.lorravo.core.presentation.bottomSheets.vehicle

import app.model.Vehicle

class VehicleSelectedListener(private val sheet: VehiclesListBottomSheet) : (Vehicle) -> Unit {
    override fun invoke(vehicle: Vehicle) {
        sheet.finish()
        sheet.selectionDispatcher.onVehicleSelected(vehicle)
    }
}
