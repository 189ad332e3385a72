/*
 * Wraps the unqualified SubscriptionService from the scope in a RepositoryHolder; HandlerFactory
 * resolves the same service type for PlaceDetailsUseCase.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.SubscriptionService
import app.usecases.RepositoryHolder

object ConverterFactory : Function2<Scope, ParametersHolder, RepositoryHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RepositoryHolder {
        return RepositoryHolder(
            p1.get(SubscriptionService::class, null, null)
        )
    }
}
