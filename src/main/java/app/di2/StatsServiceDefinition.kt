/*
 * Provides a StatsService: either the non-null override or an APIEvsesRepository that pairs the
 * scope's AvailabilitySource, passed as compatibilityService, with its EvsesCountService, passed
 * as countSource. Neither lookup runs when an override is set.
 */
package app.di2

import app.garvitec.AvailabilitySource
import org.koin.core.scope.Scope
import interop.EvsesCountService
import org.koin.core.parameter.ParametersHolder
import app.remote.StatsService
import app.repository.APIEvsesRepository

class StatsServiceDefinition(@JvmField val override: StatsService?) :
    (Scope, ParametersHolder) -> StatsService {
  override fun invoke(scope: Scope, params: ParametersHolder): StatsService {
    return override
        ?: APIEvsesRepository(
            compatibilityService = scope.get(AvailabilitySource::class, null, null) as AvailabilitySource,
            countSource = scope.get(EvsesCountService::class, null, null) as EvsesCountService,
        )
  }
}
