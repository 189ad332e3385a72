package app.di14

import module.ModuleBuilder

/**
 * Takes the role of a module builder function even though nothing is registered.
 */
object DiModuleSetup : (ModuleBuilder) -> Unit {

    // This module declares no definitions.
    override fun invoke(module: ModuleBuilder) {
    }
}
