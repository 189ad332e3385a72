/*
 * Koin factory that constructs a HistoryUC, resolving its remote and local dependencies from the
 * scope by inferred type.
 */
package app.koin.modules

import app.feedback.HistoryUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HistoryFactory : Function2<Scope, ParametersHolder, HistoryUC> {
    override fun invoke(scope: Scope, params: ParametersHolder): HistoryUC {
        return HistoryUC(
            remote = scope.get(),
            local = scope.get()
        )
    }
}
