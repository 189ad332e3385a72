/*
 * Pairs the remote collection service with the local store; GetVehicleBrands returns a cold flow
 * that runs GetVehicleBrandsSuspendLambda with this pair and the search text each time it is
 * collected.
 */
package app.usecases

import app.remote.CollectionService
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ServiceAndRepository(
  val service: CollectionService,
  val repository: ChargesLocalStore
) {
  /** The vehicle brands found with [searchText]. */
  fun GetVehicleBrands(searchText: String): Flow<ApiResult<Throwable, GetVehicleBrandsUCResponse>> =
    flow { GetVehicleBrandsSuspendLambda(this@ServiceAndRepository, searchText)(this) }
}
