/*
 * Koin factory that constructs a TypeUtils, resolving its remote and local dependencies from the
 * scope by inferred type.
 */
package app.koin.modules

import app.feedback.TypeUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileFactory : Function2<Scope, ParametersHolder, TypeUtils> {
    override fun invoke(scope: Scope, params: ParametersHolder): TypeUtils {
        return TypeUtils(
            remote = scope.get(),
            local = scope.get()
        )
    }
}
