/*
 * Creates a new DomesticChargesSources per request, resolving its api and dao from the scope.
 */
package di2

import app.charge.user.DomesticChargesSources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LessonServiceFactory = { it: Scope, _: ParametersHolder ->
    DomesticChargesSources(
        api = it.get(),
        dao = it.get(),
    )
}
