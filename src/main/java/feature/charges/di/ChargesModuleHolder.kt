package feature.charges.di

import org.koin.dsl.module
import org.koin.core.context.GlobalContext

object ChargesModuleHolder {

    // Builds and loads the charges module once, on first access.
    public val module: Unit by lazy {
        // The lazy delegate keeps the module from being loaded twice on repeated access.
        val module = module(moduleDeclaration = ChargesModule)
        GlobalContext.loadKoinModules(module, false)
    }
}
