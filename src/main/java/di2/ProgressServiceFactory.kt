/*
 * Creates a new ConnectedCableChargesSources per request, resolving its api and dao from the
 * calling scope.
 */
package di2

import app.charge.user.ConnectedCableChargesSources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProgressServiceFactory = { scope: Scope, _: ParametersHolder ->
    ConnectedCableChargesSources(
        api = scope.get(),
        dao = scope.get(),
    )
}
