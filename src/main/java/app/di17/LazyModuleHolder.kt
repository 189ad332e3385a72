package app.di17

import org.koin.core.context.loadKoinModules

object LazyModuleHolder {

    // Registers the module with Koin the first time it is read.
    val lazyModule = lazy {
        loadKoinModules(AppModule)
    }
}
