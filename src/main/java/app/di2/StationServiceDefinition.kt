package app.di2

import app.remote.StationService
import app.repository.PaymentMeanRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payme.PaymeApi

/**
 * Returns the override when set, else a PaymentMeanRepository on the scope's PaymeApi.
 */
class StationServiceDefinition(@JvmField val override: StationService?) :
    (Scope, ParametersHolder) -> StationService {
  override fun invoke(scope: Scope, params: ParametersHolder): StationService =
      override ?: PaymentMeanRepository(scope.get(PaymeApi::class, null, null) as PaymeApi)
}
