package app.di20

import org.koin.core.context.GlobalContext
import org.koin.dsl.module


/**
 * Point d'initialisation du module
 */
object AppModules {
/**
 * Charge le module dans le contexte global au premier accès
 */
    object AppModulesInitializer {
        /**
         * Builds the module from the definition block and loads it into the global context with
         * false as the second argument.
         */
        val factory : ()->Unit ={
            val module = module(moduleDeclaration = AppModuleDefinition.factory)
            GlobalContext.loadKoinModules(module, false)
        }
    }


    /**
     * lazy runs the initializer once, on first read, so the module is never loaded twice even if
     * appModule is read repeatedly.
     */
    val appModule: Lazy<Unit> = lazy(AppModulesInitializer.factory)




}
