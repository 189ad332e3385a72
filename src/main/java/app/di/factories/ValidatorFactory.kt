package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.SyncService
import app.usecases.ApiClientHolder
import app.usecases.DataRepository

/**
 * Builds ApiClientHolder from SyncService and DataRepository; p2 is ignored.
 */
object ValidatorFactory : Function2<KoinScope, DefinitionParams, ApiClientHolder> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): ApiClientHolder {
        // The argument order must match the constructor.
        return ApiClientHolder(
            p1.get(
                null,
                SyncService::class,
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
