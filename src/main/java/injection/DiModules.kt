package injection

import com.google.android.gms.internal.ads.ya2

import io.ktor.utils.io.jvm.javaio.j_2

object DiModules {
    // Builds the module and loads it globally on first access
    val module = j_2.j(ModuleInitializer.instance)

    private class ModuleInitializer : Function0<Unit> {
        override fun invoke() {
            val module = ya2.e(AppModule.instance)
            // Passes the built module with the flag false.
            n50.a_2.a.b(module, false)
        }

        companion object {
            val instance = ModuleInitializer()
        }
    }
}
