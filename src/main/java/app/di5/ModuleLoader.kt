package app.di5

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

public object ModuleLoader {
    // Loads the module into the global Koin context once, on first access
    val lazyModule = lazy { GlobalContext.loadKoinModules(module(moduleDeclaration = KoinModuleSetup), false) }

    /**
     * Reading the lazy value triggers the load, and later calls do nothing, so calling this
     * repeatedly is harmless.
     */
    public fun initialize(): Unit { lazyModule.value }
}
