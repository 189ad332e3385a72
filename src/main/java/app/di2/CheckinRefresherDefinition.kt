/*
 * Builds a CheckinRefresher around the CheckinsService resolved from the scope; parameters are
 * ignored, and the lookup throws if no CheckinsService is registered.
 */
package app.di2

import feedback.CheckinsService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.repository2.CheckinRefresher

internal object CheckinRefresherDefinition : (Scope, ParametersHolder) -> CheckinRefresher {
  override fun invoke(scope: Scope, params: ParametersHolder): CheckinRefresher {
    return CheckinRefresher(service = scope.get(CheckinsService::class, null, null) as CheckinsService)
  }
}
