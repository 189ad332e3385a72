package app.di12

import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Loads the module built from [PinnedStationsModule] on first access.
 */
private val lazyInit: Lazy<Unit> = lazy {
    // Koin modules are loaded only once, because the lazy value is computed a single time even if
    // initialize is called repeatedly.
    loadKoinModules(module(moduleDeclaration = PinnedStationsModule.instance))
}

/**
 * Loads the module if it has not been loaded yet.
 */
object AppModules { fun initialize() = lazyInit.value }
