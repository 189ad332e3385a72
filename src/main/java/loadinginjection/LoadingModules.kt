package loadinginjection

import app.di16.DefaultModule

/** Loads the Koin module of the loading screen (its view model) the first time it is read. */
val loadLoadingModules: Unit
    get() = DefaultModule.lazyModule.value
