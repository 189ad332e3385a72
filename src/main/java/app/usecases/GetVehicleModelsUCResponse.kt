/*
 * Use-case response wrapping a list of vehicle models as its content.
 */
package app.usecases

import app.model.VehicleModelModel

data class GetVehicleModelsUCResponse(override val content: List<VehicleModelModel>) : UseCaseResponse
