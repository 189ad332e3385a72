package app.di22

import app.di.koin.GlobalModules
import app.di.koin.module

// Loads the module into the global container on first access
val DiModuleInitializer: Lazy<Unit> = lazy {
       // Runs only once, because the lazy value caches its result after the first access.
       GlobalModules.instance.register(module(AppModule), false)
}
