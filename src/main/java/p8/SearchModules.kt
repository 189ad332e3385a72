package p8

import app.injection.GlobalModules
import app.injection.module

object SearchModules {

    /**
     * The module is loaded on first access only. Later reads return the cached Unit.
     */
    val searchModule by lazy(Initializer.Instance)

    internal class Initializer : () -> Unit {
        companion object {
            val Instance = Initializer()
        }
        override fun invoke() {
            GlobalModules.loadModules(module(SearchModuleDefinition.Instance), false)
        }
    }
}
