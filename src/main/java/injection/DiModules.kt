package injection


import org.koin.core.context.GlobalContext
import org.koin.dsl.module

object DiModules {
    // Builds the module and loads it globally on first access
    val module = lazy(ModuleInitializer.instance)

    private class ModuleInitializer : Function0<Unit> {
        override fun invoke() {
            val module = module(moduleDeclaration = AppModule.instance)
            // Passes the built module with the flag false.
            GlobalContext.loadKoinModules(module, false)
        }

        companion object {
            val instance = ModuleInitializer()
        }
    }
}
