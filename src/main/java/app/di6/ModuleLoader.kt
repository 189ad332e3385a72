/*
 * Builds a Koin module from DataModule's declarations and loads it into the global Koin context.
 */
package app.di6

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

object ModuleLoader : () -> Unit {
    override fun invoke() {
        val moduleLazy = AppModules.module
        val m1 = module(moduleDeclaration = DataModule)
        GlobalContext.loadKoinModules(m1)
    }
}
