/*
 * Supplies RoutesApiHolder with the CollectionService resolved from the scope; ProviderFactory
 * builds its holder from the same service type.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.CollectionService
import app.usecases.RoutesApiHolder

object ReaderFactory : Function2<Scope, ParametersHolder, RoutesApiHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RoutesApiHolder {
        return RoutesApiHolder(
            p1.get(CollectionService::class, null, null)
        )
    }
}
