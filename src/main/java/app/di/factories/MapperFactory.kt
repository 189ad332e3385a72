package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.LoginService
import app.usecases.DataRepository
import app.usecases.StationApiBundle

/**
 * Builds StationApiBundle from LoginService and DataRepository; p2 is ignored.
 */
object MapperFactory : Function2<KoinScope, DefinitionParams, StationApiBundle> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): StationApiBundle {
        // Argument order must match the constructor.
        return StationApiBundle(
            p1.get(
                null,
                LoginService::class,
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
