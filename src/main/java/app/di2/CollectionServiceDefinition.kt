/*
 * A Koin definition of CollectionService. An override passed at construction wins outright;
 * otherwise each invocation builds a fresh APIListRepository.
 */
package app.di2

import api.vehicly.request.VehicleRemoteDataSource
import app.legacy.UserApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.CollectionService
import com.lorravo.multiplatform.mobile.repositories.APIListRepository

/**
 * Returns the override when set, else an APIListRepository on the scope's vehicle and legacy APIs.
 */
class CollectionServiceDefinition(@JvmField val override: CollectionService?) :
    (Scope, ParametersHolder) -> CollectionService {
  override fun invoke(scope: Scope, params: ParametersHolder): CollectionService {
    // Both scope lookups run only when override is null. Either one throws if its type is missing,
    // so with an override set neither API needs to be registered.
    return override
        ?: APIListRepository(
            vehicleApi = scope.get(VehicleRemoteDataSource::class, null, null) as VehicleRemoteDataSource,
            legacyApi = scope.get(UserApi::class, null, null) as UserApi,
        )
  }
}
