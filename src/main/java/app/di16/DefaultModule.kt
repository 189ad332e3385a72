package app.di16

import com.google.android.gms.internal.ads.ya2
import org.koin.core.context.GlobalContext

internal object DefaultModule {
    // Loads the module into the global Koin context on first access
    val lazyModule: Lazy<Unit> = lazy {
        GlobalContext.loadKoinModules(
            ya2.e(DefaultModuleDefinition),
            createEagerInstances = false,
        )
    }
}
