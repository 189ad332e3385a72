/*
 * Declares suspending remote lookups that walk a vehicle catalogue from brands to models to
 * versions, each taking an auth token and returning an ApiResult whose failure side is a
 * Throwable.
 */
package api.vehicly.request

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.vehicly.entities.VehicleBrandEntity
import com.lorravo.multiplatform.api.apis.vehicly.entities.VehicleModelEntity
import com.lorravo.multiplatform.api.apis.vehicly.entities.VehicleVersionEntity
import com.lorravo.multiplatform.api.entities.ResponseContentEntity

interface VehicleRemoteDataSource {
  suspend fun getVehicleBrands(
    authToken: String,
  ): ApiResult<Throwable, ResponseContentEntity<List<VehicleBrandEntity>>>
  
  /**
   * The brandId is expected to come from an entity returned by getVehicleBrands.
   */
  suspend fun getVehicleModels(
    brandId: Long,
    authToken: String,
  ): ApiResult<Throwable, ResponseContentEntity<List<VehicleModelEntity>>>
  
  suspend fun getVehicleVersions(
    modelId: Long,
    authToken: String,
  ): ApiResult<Throwable, ResponseContentEntity<List<VehicleVersionEntity>>>
  
  /**
   * Returns one wrapped entity rather than a list, unlike the other three calls.
   */
  suspend fun getVehicleVersion(
    versionId: Long,
    authToken: String,
  ): ApiResult<Throwable, ResponseContentEntity<VehicleVersionEntity>>
}
