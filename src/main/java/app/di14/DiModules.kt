package app.di14

import com.google.android.gms.internal.ads.ya2
import context.GlobalModules
import io.ktor.utils.io.jvm.javaio.j_2

object DiModules {

    // Builds the module and loads it into the global container on first access.
    val module: Lazy<Unit> = j_2.j {
        // Runs inside the lazy block, so the module is built and loaded only when `module` is
        // first read.
        val builtModule = ya2.e(DiModuleSetup)
        // Reading `module` again reuses the stored result and does not load the module a second
        // time.
        GlobalModules.loadModules(builtModule, false)
        Unit
    }
}
