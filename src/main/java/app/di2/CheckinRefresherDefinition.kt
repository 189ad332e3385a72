package app.di2

import feedback.CheckinService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.repository2.CheckinRefresher

/**
 * Needs a CheckinService in the scope; builds a new refresher on each call.
 */
object CheckinRefresherDefinition : (Scope, ParametersHolder) -> CheckinRefresher {
  override fun invoke(scope: Scope, params: ParametersHolder): CheckinRefresher {
    return CheckinRefresher(checkinService = scope.get(CheckinService::class, null, null) as CheckinService)
  }
}
