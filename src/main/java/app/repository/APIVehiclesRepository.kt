package app.repository

import api.vehicly.request.VehicleRemoteDataSource
import app.mapping.ConnectorTypeMapper
import app.model.VehicleDetailVersionModel
import app.model.VehicleVersionModel
import app.remote.ImageService
import app.result.ApiResult

/**
 * Delegates straight to the remote source; nothing is cached here.
 */
class APIVehiclesRepository(val apiService: VehicleRemoteDataSource) : ImageService {
    override suspend fun getImage(id: Long, locale: String): ApiResult<Throwable, VehicleDetailVersionModel> {
        return apiService
            .getVersion(id = id, locale = locale)
            .flatMap { response ->
                ApiResult.Success(
                    VehicleDetailVersionModel(
                        version = VehicleVersionModel(
                            id = response.content.versionId,
                            name = response.content.versionName,
                        ),
                        acConnector = response.content.acConnectorTypeId?.let { ConnectorTypeMapper.map(it) },
                        dcConnector = response.content.dcConnectorTypeId?.let { ConnectorTypeMapper.map(it) },
                    )
                )
            }
    }
}
