/*
 * Builds ToggleGarroTiaRepository from two scope lookups made in argument order, PinListStore
 * first and RemoveGarroTiaUC second; if either type has no definition, Koin throws and nothing is
 * constructed.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garrotia.PinListStore
import app.garrotia.RemoveGarroTiaUC
import app.garrotia.ToggleGarroTiaRepository

/**
 * Builds ToggleGarroTiaRepository; PinListStore comes from ManagerFactory, which pulls in
 * RemoteConverterHolder and its dependencies.
 */
object BinderFactory : Function2<Scope, ParametersHolder, ToggleGarroTiaRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ToggleGarroTiaRepository {
        return ToggleGarroTiaRepository(
            p1.get(PinListStore::class, null, null),
            p1.get(RemoveGarroTiaUC::class, null, null)
        )
    }
}
