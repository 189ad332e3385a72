package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.StatsService
import app.usecases.ListBasedUseCase

/**
 * Builds ListBasedUseCase from the registered StatsService; p2 is ignored.
 */
object StoreFactory : Function2<KoinScope, DefinitionParams, ListBasedUseCase> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): ListBasedUseCase {
        return ListBasedUseCase(
            p1.get(
                null,
                StatsService::class,
                null
            )
        )
    }
}
