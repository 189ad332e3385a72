package app.di20

import com.google.android.gms.internal.ads.ya2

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
            val module = ya2.e(AppModuleDefinition.factory)
            n50.a_2.a.b(module, false)
        }
    }


    /**
     * lazy runs the initializer once, on first read, so the module is never loaded twice even if
     * appModule is read repeatedly.
     */
    val appModule: Lazy<Unit> = lazy(AppModulesInitializer.factory)




}
