package app.di7

import com.google.android.gms.internal.ads.ya2

object DiModules {

    /**
     * Lazy, so the modules are loaded at most once, on first access.
     */
    @JvmField
    val koinModules: Lazy<Unit> = lazy(ModuleLoader.instance)

    class ModuleLoader : Function0<Unit> {
        override fun invoke() {
            // Builds the module from ExpenseModule and then hands it on with the flag set to
            // false.
            val module = ya2.e(ExpenseModule.instance)
            n50.a_2.a.b(module, false)
        }

        companion object {
            val instance = ModuleLoader()
        }
    }
}
