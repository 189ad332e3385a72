/*
 * Binds VpService to a new RightyAPI each time Koin invokes it.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import righty.VpService
import vp.RightyAPI

object VpServiceDefinition : (Scope, ParametersHolder) -> VpService {
    override fun invoke(scope: Scope, params: ParametersHolder): VpService = RightyAPI()
}
