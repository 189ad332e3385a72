/*
 * Loads AppModule into the global Koin context the first time appModule is read.
 */
package app.di9

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

object AppModuleHolder {
    /**
     * Kotlin lazy is synchronized by default, so concurrent first reads load the module only once.
     */
    @JvmField
    val appModule: Lazy<Unit> = lazy(AppModuleInitializer)

    object AppModuleInitializer : () -> Unit {
        override fun invoke() = loadAppModule()

        fun loadAppModule() {
            GlobalContext.loadKoinModules(module(moduleDeclaration = AppModule), false)
        }
    }
}
