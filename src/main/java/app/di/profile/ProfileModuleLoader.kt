package app.di.profile

import com.google.android.gms.internal.ads.ya2
import n50.GlobalModules

object ProfileModuleLoader : Function0<Unit> {
    override operator fun invoke() {
        // Builds the module from its definitions and loads it into the global context.
        val module = ya2.e(ProfileModule)
        // Passes false as the second flag on load; the module is built anew on every call.
        GlobalModules.load(module, false)
    }
}
