package app.di2

import feedback.CheckinService
import injection.KoinScope
import parameters.DefinitionParams
import app.repository2.CheckinRefresher

/**
 * Needs a CheckinService in the scope; builds a new refresher on each call.
 */
object CheckinRefresherDefinition : (KoinScope, DefinitionParams) -> CheckinRefresher {
  override fun invoke(scope: KoinScope, params: DefinitionParams): CheckinRefresher {
    return CheckinRefresher(checkinService = scope.get(null, CheckinService::class, null) as CheckinService)
  }
}
