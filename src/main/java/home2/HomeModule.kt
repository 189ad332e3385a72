package home2

import com.google.android.gms.internal.ads.ya2

object HomeModule {
    // Builds the module and loads it into the global container on first access
    val homeModule by lazy<Unit> {
        ya2.e(HomeModuleDefinition)
            .also { n50.a_2.b(it, false) }
    }
}
