package app.di

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/**
 * Holding a lazy means the module is loaded at most once, when the value is first read.
 */
object ReportModuleLoader {

    // Loads the report module into the global Koin context on first access
    val reportModule = lazy(Module)

    private object Module : () -> Unit {

        // Passing false to loadKoinModules skips creating eager instances at load time.
        override fun invoke() {

            GlobalContext.loadKoinModules(module(moduleDeclaration = ReportModule), false)
        }
    }
}
