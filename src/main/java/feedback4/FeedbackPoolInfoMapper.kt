/*
 * Maps an app vehicle to a community vehicle model, using its model and brand names.
 */
package feedback4

import app.community.VehicleModel
import app.model.Vehicle

internal object FeedbackPoolInfoMapper : Function1<Vehicle, VehicleModel> {
    override fun invoke(vehicle: Vehicle): VehicleModel {
        return VehicleModel(vehicle.model.name, vehicle.brand.name)
    }
}
