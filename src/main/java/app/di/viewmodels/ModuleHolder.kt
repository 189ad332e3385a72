package app.di.viewmodels

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

internal object ModuleHolder {
    // Loads the module into the global Koin context on first access
    val lazyModule = lazy(ModuleInitializer)

    private object ModuleInitializer : () -> Unit {
        override fun invoke() {
            // The second argument false leaves existing definitions in place instead of overriding
            // them.
            GlobalContext.loadKoinModules(module(moduleDeclaration = AppModuleDefinition), false)
        }
    }
}
