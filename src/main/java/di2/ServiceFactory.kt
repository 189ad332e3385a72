/*
 * Creates a new PublicChargesSources per request, resolving its api and dao from the scope.
 */
package di2

import app.charge.user.PublicChargesSources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ServiceFactory = { it: Scope, _: ParametersHolder ->
    PublicChargesSources(
        api = it.get(),
        dao = it.get()
    )
}
