/*
 * Use-case response carrying a VehicleCompatibilityModel as its content.
 */
package app.usecases

import app.model.VehicleCompatibilityModel

data class GetVehiclePlannerCompatibilityUCResponse(override val content: VehicleCompatibilityModel) :
    UseCaseResponse
