package app.di11

import com.google.android.gms.internal.ads.ya2

object ModulesHolder {
    /**
     * Lazy, so modules are registered on first access only and never again on later reads.
     */
    val module: Lazy<Unit> = lazy {
        val modules = ya2.e(ModuleDefinition)
        n50.a_2.a.b(modules, false)
    }
}
