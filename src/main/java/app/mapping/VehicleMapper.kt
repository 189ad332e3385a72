/*
 * Builds a UserVehicleModel from a user vehicle entity, copying the brand and version ids and
 * names and passing isDefault through.
 */
package app.mapping

import app.model.Vehicle
import app.model.UserVehicleModel
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import com.lorravo.multiplatform.api.apis.legacy.entities.UserVehicleEntity

/**
 * The model's id and name come from the entity's own fields, and its type is always Car; isHybrid
 * false gives EV, true gives Hybrid.
 */
fun UserVehicleEntity.toVehicle(isDefault: Boolean): UserVehicleModel {
    return UserVehicleModel(
        Vehicle(
            brand = VehicleBrandModel(brand.id, brand.name),
            model = VehicleModelModel(
                id = id,
                name = name,
                type = Vehicle.VehicleType.Car,
                engine = if (!isHybrid) Vehicle.EngineType.EV else Vehicle.EngineType.Hybrid
            ),
            version = VehicleVersionModel(
                id = version.id,
                name = version.name
            )
        ),
        isDefault = isDefault
    )
}
