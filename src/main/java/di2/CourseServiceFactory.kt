/*
 * Creates a new PrivateChargesSources per request, resolving its api and dao from the scope.
 */
package di2

import app.charge.user.PrivateChargesSources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CourseServiceFactory = { scope: Scope, _: ParametersHolder ->
    PrivateChargesSources(
        api = scope.get(),
        dao = scope.get()
    )
}
