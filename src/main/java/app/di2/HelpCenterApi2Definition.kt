package app.di2

import helpcenter.HelpCenterAPI
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a new HelpCenterAPI on each call, with no dependencies from the scope.
 */
object HelpCenterApi2Definition : (Scope, ParametersHolder) -> HelpCenterAPI {
  override fun invoke(scope: Scope, params: ParametersHolder): HelpCenterAPI {
    return HelpCenterAPI()
  }
}
