/*
 * Builds a Koin module from AppModule and loads it into the global Koin context without creating
 * eager instances.
 */
package app.di3

import org.koin.core.context.GlobalContext
import org.koin.dsl.module


object AppModuleInitializer : Function0<Unit> {
    override fun invoke() {
        val module = AppModuleHolder.appModule
        // Fails if the global Koin instance has not been started yet.
        GlobalContext.loadKoinModules(module(moduleDeclaration = AppModule), false)
    }
}
