package app.di15

import com.google.android.gms.internal.ads.ya2
import io.ktor.utils.io.jvm.javaio.j_2

object DiModules {

    /**
     * Built once when DiModules is first accessed; ModuleDefinition supplies its definitions.
     */
    val module = j_2.j(ModuleDefinition)

    object ModuleDefinition: () -> Unit {

        override fun invoke() {

            val moduleBuilder = ya2.e(KoinModuleDefinition)

            // The false flag is passed through to the registration call unchanged.
            n50.a_2.a.b(moduleBuilder, false)
        }
    }
}
