/*
 * Defers building the Koin module until the lazy value is first read, then adds that module to the
 * global Koin context.
 */
package app.di15

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

object DiModules {

    val module = lazy(ModuleDefinition)

    object ModuleDefinition: () -> Unit {

        override fun invoke() {

            val moduleBuilder = module(moduleDeclaration = KoinModuleDefinition)

            GlobalContext.loadKoinModules(moduleBuilder, false)
        }
    }
}
