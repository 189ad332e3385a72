package app.di23

import com.google.android.gms.internal.ads.ya2
import org.koin.core.context.GlobalContext

object DiModules {
    /** Builds the module from [DiModule] and loads it into Koin on first access. */
    val appModule: Unit by lazy {
        // Lazy initialization means the module is loaded once; later reads of appModule do
        // nothing.
        val module = ya2.e(DiModule)
        GlobalContext.loadKoinModules(module, false)
    }
}
