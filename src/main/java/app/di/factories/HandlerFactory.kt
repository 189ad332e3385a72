/*
 * Produces a PlaceDetailsUseCase holding the SubscriptionService resolved from the scope; a failed
 * lookup propagates out of invoke, so no partly built use case is returned.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.SubscriptionService
import app.usecases.PlaceDetailsUseCase

object HandlerFactory : Function2<Scope, ParametersHolder, PlaceDetailsUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PlaceDetailsUseCase {
        return PlaceDetailsUseCase(
            p1.get(SubscriptionService::class, null, null)
        )
    }
}
