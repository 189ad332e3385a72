package app.di14

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

object DiModules {

    // Builds the module and loads it into the global container on first access.
    val module: Lazy<Unit> = lazy {
        // Runs inside the lazy block, so the module is built and loaded only when `module` is
        // first read.
        val builtModule = module(moduleDeclaration = DiModuleSetup)
        // Reading `module` again reuses the stored result and does not load the module a second
        // time.
        GlobalContext.loadKoinModules(builtModule, false)
        Unit
    }
}
