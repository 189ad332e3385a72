package app.di.viewmodels

import com.google.android.gms.internal.ads.ya2
import io.ktor.utils.io.jvm.javaio.j_2
import org.koin.core.context.GlobalContext

internal object ModuleHolder {
    // Loads the module into the global Koin context on first access
    val lazyModule = j_2.j(ModuleInitializer)

    private object ModuleInitializer : () -> Unit {
        override fun invoke() {
            // The second argument false leaves existing definitions in place instead of overriding
            // them.
            GlobalContext.loadKoinModules(ya2.e(AppModuleDefinition), false)
        }
    }
}
