package syvoro

import app.model.Vehicle
import routes.VehicleRoute
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoBottomSheet

/**
 * Bridges the vehicle-selection route back into this sheet by checking the chosen vehicle's
 * compatibility in its view model.
 */
internal class VehicleSelectListener(val bottomSheet: SyvoRoBottomSheet) : VehicleRoute.Listener {

    override fun onVehicleChosen(vehicle: Vehicle) {
        (bottomSheet.presenter() as SyvoRoBottomSheetVM).getChargeCompatibility(vehicle)
    }
}
