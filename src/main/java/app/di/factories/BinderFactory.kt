package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.garrotia.PinListStore
import app.garrotia.RemoveGarroTiaUC
import app.garrotia.ToggleGarroTiaRepository

/**
 * Builds ToggleGarroTiaRepository; PinListStore comes from ManagerFactory, which pulls in
 * RemoteConverterHolder and its dependencies.
 */
object BinderFactory : Function2<KoinScope, DefinitionParams, ToggleGarroTiaRepository> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): ToggleGarroTiaRepository {
        return ToggleGarroTiaRepository(
            p1.get(
                null,
                PinListStore::class,
                null
            ),
            p1.get(
                null,
                RemoveGarroTiaUC::class,
                null
            )
        )
    }
}
