package app.di23

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

object DiModules {
    /** Builds the module from [DiModule] and loads it into Koin on first access. */
    val appModule: Unit by lazy {
        // Lazy initialization means the module is loaded once; later reads of appModule do
        // nothing.
        val module = module(moduleDeclaration = DiModule)
        GlobalContext.loadKoinModules(module, false)
    }
}
