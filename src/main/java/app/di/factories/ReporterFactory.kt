package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.SyncService
import app.usecases.DataRepository
import app.usecases.RemoteConverterHolder

/**
 * Builds RemoteConverterHolder, which PinListStore depends on; p2 is ignored.
 */
object ReporterFactory : Function2<KoinScope, DefinitionParams, RemoteConverterHolder> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): RemoteConverterHolder {
        // SyncService first, DataRepository second, matching the constructor's positional
        // parameters.
        return RemoteConverterHolder(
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
