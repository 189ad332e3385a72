/*
 * Wraps the scope's TagService in a ServiceHolder2. The factory object is internal, so only code
 * in the same module can reference it in a definition.
 */
package app.di.factories

import app.remote.TagService
import app.usecases.ServiceHolder2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceHolder2Factory : (Scope, ParametersHolder) -> ServiceHolder2 {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ServiceHolder2 {
        return ServiceHolder2(
            scope.get(TagService::class, null, null)
        )
    }
}
