package app.di14

import org.koin.core.module.Module

/**
 * Takes the role of a module builder function even though nothing is registered.
 */
object DiModuleSetup : (Module) -> Unit {

    // This module declares no definitions.
    override fun invoke(module: Module) {
    }
}
