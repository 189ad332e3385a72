package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.CollectionService
import app.usecases.DataRepository
import app.usecases.ServiceAndRepository

/**
 * Builds ServiceAndRepository; p2 is ignored.
 */
object ControllerFactory : Function2<KoinScope, DefinitionParams, ServiceAndRepository> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): ServiceAndRepository {
        // CollectionService first, DataRepository second, matching the constructor's positional
        // parameters.
        return ServiceAndRepository(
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
