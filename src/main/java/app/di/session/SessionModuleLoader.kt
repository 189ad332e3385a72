package app.di.session

import com.google.android.gms.internal.ads.ya2
import n50.GlobalModules

object SessionModuleLoader : Function0<Unit> {
    override operator fun invoke() {
        // Builds the module from its definitions and loads it into the global context.
        val module = ya2.e(SessionModule)
        // Passes false as the second flag on load; the module is built anew on every call.
        GlobalModules.load(module, false)
    }
}
