/*
 * Loads the home definitions into global Koin once, when the value is first read.
 */
package app.home.di

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

val module: Lazy<Unit> = lazy {
    GlobalContext.loadKoinModules(module(moduleDeclaration = HomeModuleDefinition), false)
}
