package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.garrotia.PinListStore
import app.usecases.RemoteConverterHolder

/**
 * Builds PinListStore; RemoteConverterHolder comes from ReporterFactory, so SyncService and
 * DataRepository must be registered.
 */
object ManagerFactory : Function2<KoinScope, DefinitionParams, PinListStore> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): PinListStore {
        return PinListStore(
            p1.get(
                null,
                RemoteConverterHolder::class,
                null
            )
        )
    }
}
