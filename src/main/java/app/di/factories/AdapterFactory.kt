package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.CollectionService
import app.usecases.DataRepository
import app.usecases.DependencyHolder

/**
 * Builds DependencyHolder from CollectionService and DataRepository, in constructor order; p2 is
 * ignored.
 */
object AdapterFactory : Function2<KoinScope, DefinitionParams, DependencyHolder> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): DependencyHolder {
        return DependencyHolder(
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
