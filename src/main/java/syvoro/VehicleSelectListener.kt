/*
 * Receives the vehicle picked in vehicle selection and asks the bound sheet's presenter for that
 * vehicle's charge compatibility.
 */
package syvoro

import app.model.Vehicle
import app.route.VehicleSelection
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoBottomSheet

internal class VehicleSelectListener(val bottomSheet: SyvoRoBottomSheet) : VehicleSelection.OnVehicleSelectedListener {

    override fun onVehicleSelected(vehicle: Vehicle) {
        bottomSheet.presenter().getChargeCompatibility(vehicle)
    }
}
