/*
 * Wraps a list of vehicle versions as a use-case response, though toString uses a different label.
 */
package app.usecases

import app.model.VehicleVersionModel

data class GetVehicleVersionsResponse(
    override val content: List<VehicleVersionModel>,
) : UseCaseResponse {

    override fun toString(): String {
        return "GetVehicleVersionsUCResponse(content=$content)"
    }
}
