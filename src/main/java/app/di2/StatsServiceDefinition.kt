package app.di2

import app.garvitec.AvailabilitySource
import injection.KoinScope
import interop.EvsesCountService
import parameters.DefinitionParams
import app.remote.StatsService
import app.repository.EvsesRepositoryImpl

/**
 * Returns the override when set; otherwise the scope must hold both AvailabilitySource and
 * EvsesCountService.
 */
class StatsServiceDefinition(@JvmField val override: StatsService?) :
    (KoinScope, DefinitionParams) -> StatsService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): StatsService {
    // Each dependency is cast to its type; a wrong binding throws here.
    return override
        ?: EvsesRepositoryImpl(
            availabilitySource = scope.get(null, AvailabilitySource::class, null) as AvailabilitySource,
            evsesCountService = scope.get(null, EvsesCountService::class, null) as EvsesCountService,
        )
  }
}
