/*
 * Loads the search module into the global Koin context the first time searchModule is read.
 * Because it is lazy, later reads do not load it again.
 */
package p8

import org.koin.core.context.GlobalContext


object SearchModules {

    val searchModule by lazy(Initializer.Instance)

    internal class Initializer : () -> Unit {
        companion object {
            val Instance = Initializer()
        }
        override fun invoke() {
            GlobalContext.loadKoinModules(module(SearchModuleDefinition.Instance), false)
        }
    }
}
