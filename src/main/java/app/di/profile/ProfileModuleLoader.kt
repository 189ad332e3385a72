package app.di.profile

import org.koin.core.context.GlobalContext
import org.koin.dsl.module


object ProfileModuleLoader : Function0<Unit> {
    override operator fun invoke() {
        // Builds the module from its definitions and loads it into the global context.
        val module = module(moduleDeclaration = ProfileModule)
        // Passes false as the second flag on load; the module is built anew on every call.
        GlobalContext.loadKoinModules(module, false)
    }
}
