package app.di4

import com.google.android.gms.internal.ads.ya2

object AppModule {
    /**
     * Lazy, so the module is built and loaded only once, on first access.
     */
    val module: Lazy<Unit> = lazy {
        val module = ya2.e(ModuleDefinition)
        n50.a_2.a.b(module, false)
    }
}
