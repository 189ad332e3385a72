/*
 * The first read of module.value runs ModuleLoader once, and the value is Unit.
 */
package app.di6

object AppModules {
    val module = lazy(ModuleLoader)
}
