/*
 * A vehicle callback that ignores its argument, for calls that require a result handler.
 */
package com.lorravo.feature.user.vehicle.presentation

import app.model.Vehicle

object NoOpVehicleAction : (Vehicle) -> Unit {
    override fun invoke(vehicle: Vehicle) {}
}
