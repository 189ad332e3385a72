package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.SubscriptionService
import app.usecases.RepositoryHolder

/**
 * Builds RepositoryHolder from the registered SubscriptionService; p2 is ignored.
 */
object ConverterFactory : Function2<KoinScope, DefinitionParams, RepositoryHolder> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): RepositoryHolder {
        return RepositoryHolder(
            p1.get(
                null,
                SubscriptionService::class,
                null
            )
        )
    }
}
