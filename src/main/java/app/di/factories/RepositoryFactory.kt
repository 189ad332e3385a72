package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.CollectionService
import app.usecases.DataRepository
import app.usecases.LoginServiceWithDispatcher

/**
 * Builds LoginServiceWithDispatcher; p2 is ignored.
 */
object RepositoryFactory : Function2<KoinScope, DefinitionParams, LoginServiceWithDispatcher> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): LoginServiceWithDispatcher {
        // CollectionService must come first and DataRepository second, matching the constructor's
        // positional order.
        return LoginServiceWithDispatcher(
            p1.get(
                null,
                CollectionService::class,
                null
            ),
            p1.get(
                null,
                DataRepository::class,
                null
            )
        )
    }
}
