package app.usecases

import app.model.StationManufacturerModel

/**
 * The [UseCaseResponse] type wrapping a list of [StationManufacturerModel]s.
 */
data class GetStationManufacturersUCResponse(override val content: List<StationManufacturerModel>): UseCaseResponse
