package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.CollectionService
import app.usecases.RoutesApiHolder

/**
 * Builds RoutesApiHolder from the single registered CollectionService; p2 is ignored.
 */
object ReaderFactory : Function2<KoinScope, DefinitionParams, RoutesApiHolder> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): RoutesApiHolder {
        return RoutesApiHolder(
            p1.get(
                null,
                CollectionService::class,
                null
            )
        )
    }
}
