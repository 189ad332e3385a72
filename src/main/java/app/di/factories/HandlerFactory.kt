package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.SubscriptionService
import app.usecases.PlaceDetailsUseCase

/**
 * Builds PlaceDetailsUseCase from the registered SubscriptionService; p2 is ignored.
 */
object HandlerFactory : Function2<KoinScope, DefinitionParams, PlaceDetailsUseCase> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): PlaceDetailsUseCase {
        return PlaceDetailsUseCase(
            p1.get(
                null,
                SubscriptionService::class,
                null
            )
        )
    }
}
