package app.di.factories

import app.remote.CollectionService
import app.usecases.ConnectorRepositoryHolder
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Wraps CollectionService, the same dependency RepositoryHolder2 and TaggedValueHolder take.
 */
object ConnectorRepositoryHolderFactory : Lambda<ConnectorRepositoryHolder>(2),
    (c_2, a_2) -> ConnectorRepositoryHolder {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): ConnectorRepositoryHolder {
        // Params are unused.
        return ConnectorRepositoryHolder(
            scope.a(null, CollectionService::class, null)
        )
    }
}
