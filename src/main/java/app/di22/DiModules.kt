package app.di22

import org.koin.core.context.GlobalContext
import org.koin.dsl.module


// Loads the module into the global container on first access
val DiModuleInitializer: Lazy<Unit> = lazy {
       // Runs only once, because the lazy value caches its result after the first access.
       GlobalContext.loadKoinModules(module(moduleDeclaration = AppModule), false)
}
