/*
 * Use case response whose content is the list of vehicle brand models.
 */
package app.usecases

import app.model.VehicleBrandModel

data class GetVehicleBrandsUCResponse(override val content: List<VehicleBrandModel>) : UseCaseResponse
