/*
 * Loads the onboarding Koin module into the global context once, on first access of module.
 */
package app.di11

import org.koin.core.context.GlobalContext
import org.koin.dsl.module


object ModulesHolder {
    val module: Lazy<Unit> = lazy {
        val modules = module(moduleDeclaration = ModuleDefinition)
        GlobalContext.loadKoinModules(modules, false)
    }
}
