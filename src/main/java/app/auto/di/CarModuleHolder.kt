/*
 * Loads the car module into the global Koin context on the first successful read of module, and
 * does not load it again after that.
 */
package app.auto.di

import org.koin.core.context.GlobalContext
import org.koin.dsl.module


object CarModuleHolder {
    object CarModuleLoader : Function0<Unit> {
        override fun invoke() {
            val carModule = module(moduleDeclaration = CarModule.instance)
            GlobalContext.loadKoinModules(carModule, false)
        }
    }
    val module: Lazy<Unit> = lazy(CarModuleLoader)
}
