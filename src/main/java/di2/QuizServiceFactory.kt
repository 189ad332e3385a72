/*
 * Creates a DomesticChargesSources, the same type LessonServiceFactory builds, taking api and dao
 * from the scope.
 */
package di2

import app.charge.user.DomesticChargesSources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val QuizServiceFactory = { scope: Scope, _: ParametersHolder ->
    DomesticChargesSources(
        api = scope.get(),
        dao = scope.get(),
    )
}
