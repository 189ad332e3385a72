package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.CollectionService
import app.usecases.CollectionApiHolder

/**
 * Builds CollectionApiHolder from the registered CollectionService; p2 is ignored.
 */
object ProviderFactory : Function2<KoinScope, DefinitionParams, CollectionApiHolder> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): CollectionApiHolder {
        return CollectionApiHolder(
            p1.get(
                null,
                CollectionService::class,
                null
            )
        )
    }
}
