/*
 * Builds the Koin module from ModuleDefinition and loads it into the global context the first time
 * module is read.
 */
package app.di4

import org.koin.core.context.GlobalContext
import org.koin.dsl.module


object AppModule {
    val module: Lazy<Unit> = lazy {
        val module = module(moduleDeclaration = ModuleDefinition)
        GlobalContext.loadKoinModules(module, false)
    }
}
