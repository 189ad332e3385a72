package app.di16

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

internal object DefaultModule {
    // Loads the module into the global Koin context on first access
    val lazyModule: Lazy<Unit> = lazy {
        GlobalContext.loadKoinModules(
            module(moduleDeclaration = DefaultModuleDefinition),
            createEagerInstances = false,
        )
    }
}
