package app.di2

import injection.KoinScope
import parameters.DefinitionParams
import app.remote.ImageService
import app.repository.APIVehiclesRepository
import api.vehicly.request.VehicleRemoteDataSource

/**
 * A non-null override is returned as is; otherwise the scope must hold a VehicleRemoteDataSource.
 */
class ImageServiceDefinition(@JvmField val override: ImageService?) :
    (KoinScope, DefinitionParams) -> ImageService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): ImageService {
    // The cast fails with ClassCastException if the scope returns another type.
    return override
        ?: APIVehiclesRepository(
            scope.get(null, VehicleRemoteDataSource::class, null) as VehicleRemoteDataSource
        )
  }
}
