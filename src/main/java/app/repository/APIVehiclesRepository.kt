/*
 * Loads one vehicle version by id and locale and turns the response into a
 * VehicleDetailVersionModel holding the version's id and name and its AC and DC connector types.
 */
package app.repository

import api.vehicly.request.VehicleRemoteDataSource
import app.model.ConnectorType
import app.result.flatMap
import app.model.VehicleDetailVersionModel
import app.model.VehicleVersionModel
import app.remote.ImageService
import app.result.ApiResult

class APIVehiclesRepository(val apiService: VehicleRemoteDataSource) : ImageService {
    override suspend fun getImage(id: Long, locale: String): ApiResult<Throwable, VehicleDetailVersionModel> {
        return apiService
            .getVehicleVersion(id, locale)
            .flatMap { response ->
                ApiResult.Success(
                    VehicleDetailVersionModel(
                        version = VehicleVersionModel(
                            id = response.content.id,
                            name = response.content.name,
                        ),
                        ACConnectorType = response.content.ACConnectorTypeId?.let { connectorType(it) },
                        DCConnectorType = response.content.DCConnectorTypeId?.let { connectorType(it) },
                    )
                )
            }
    }

    /**
     * Returns the first ConnectorType whose id equals the given id, or Unknown when none matches.
     * A null id never reaches here and leaves the field null, so null and Unknown are distinct
     * outcomes.
     */
    private fun connectorType(id: Long) = ConnectorType.values().firstOrNull { it.id == id } ?: ConnectorType.Unknown
}
