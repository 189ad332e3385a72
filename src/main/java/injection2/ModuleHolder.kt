package injection2

import org.koin.core.context.GlobalContext

/**
 * Loads [DiModule] into the global Koin context the first time [module] is read.
 */
object ModuleHolder {
    /**
     * The lazy wrapper makes registration happen once, on first read.
     */
    val module: Lazy<Unit> = lazy(initializer = ModuleRegistrar)

    private object ModuleRegistrar : () -> Unit {
        override fun invoke() {
            val m = org.koin.dsl.module(moduleDeclaration = DiModule)
            // Instances are created on first request rather than when the module is loaded.
            GlobalContext.loadKoinModules(m, createEagerInstances = false)
        }
    }
}
