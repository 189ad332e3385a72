/*
 * Creates a ServiceHolder around the StatsService resolved from the scope. The lookup uses no
 * qualifier and does not forward the given parameters.
 */
package app.di.factories

import app.remote.StatsService
import app.usecases.ServiceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceHolderFactory : (Scope, ParametersHolder) -> ServiceHolder {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ServiceHolder {
        return ServiceHolder(
            scope.get(StatsService::class, null, null)
        )
    }
}
