package feature.charges.di

import app.di.koin.GlobalModules
import org.koin.dsl.module

object ChargesModuleHolder {

    // Builds and loads the charges module once, on first access.
    public val module: Unit by lazy {
        // The lazy delegate keeps the module from being loaded twice on repeated access.
        val module = module(moduleDeclaration = ChargesModule)
        GlobalModules.load(module, false)
    }
}
