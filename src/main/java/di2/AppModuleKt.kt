package di2

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

// Loads the app's definitions into the global Koin context on first access.
@JvmField
val appModule: Lazy<Unit> = lazy {
    // Builds the module only when appModule is first read.
    val koinModule = module(moduleDeclaration = AppModuleDefinition)
    // Needs a started global Koin context; false skips creating eager instances.
    GlobalContext.loadKoinModules(koinModule, false)
}
