/*
 * Returns the override ImageService if one was given; otherwise wraps the scope's
 * VehicleRemoteDataSource in an APIVehiclesRepository. The data source is looked up only on that
 * fallback path.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.ImageService
import app.repository.APIVehiclesRepository
import api.vehicly.request.VehicleRemoteDataSource

class ImageServiceDefinition(@JvmField val override: ImageService?) :
    (Scope, ParametersHolder) -> ImageService {
  override fun invoke(scope: Scope, params: ParametersHolder): ImageService {
    return override
        ?: APIVehiclesRepository(
            scope.get(VehicleRemoteDataSource::class, null, null) as VehicleRemoteDataSource
        )
  }
}
