package app.usecases

import app.model.StationModel2

data class StationModelsResponse(
    override val content: List<StationModel2>
) : UseCaseResponse {

    // Printed under the name of the use case that returns it
    override fun toString() = "GetStationModelsUCResponse(content=$content)"
}
