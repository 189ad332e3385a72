/*
 * Koin module body that registers two factory bindings, each built by a definition object in this
 * package, so every lookup builds a fresh instance.
 */
package app.di8

import app.pinned.PinnedStationsScreen
import app.pool.nearby.NearbyPoolsViewModel
import org.koin.core.module.Module

object ModuleDefinition: Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<PinnedStationsScreen>(definition = RatingViewModelDefinition)
        module.factory<NearbyPoolsViewModel>(definition = RouteViewModelDefinition)
    }
}
