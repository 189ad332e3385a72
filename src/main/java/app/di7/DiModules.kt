/*
 * Registers the expense Koin definitions at most once: the first read of koinModules.value runs
 * ModuleLoader, which builds a module from ExpenseModule and loads it into the global context.
 */
package app.di7

import org.koin.core.context.GlobalContext
import org.koin.dsl.module


object DiModules {

    @JvmField
    val koinModules: Lazy<Unit> = lazy(ModuleLoader.instance)

    class ModuleLoader : Function0<Unit> {
        override fun invoke() {
            val module = module(moduleDeclaration = ExpenseModule.instance)
            GlobalContext.loadKoinModules(module, false)
        }

        companion object {
            val instance = ModuleLoader()
        }
    }
}
