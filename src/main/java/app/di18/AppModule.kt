/*
 * Adds the app module to global Koin the first time appModule's value is read.
 */
package app.di18

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

val appModule = lazy {
    GlobalContext.loadKoinModules(module(moduleDeclaration = AppModuleDefinition), false)
}
