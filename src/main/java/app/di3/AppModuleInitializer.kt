package app.di3

import com.google.android.gms.internal.ads.ya2

object AppModuleInitializer : Function0<Unit> {
    override fun invoke() {
        // Touching appModule here reads the lazy; the value is unused, only the read matters.
        val module = AppModuleHolder.appModule
        n50.a_2.a.b(ya2.e(AppModule), false)
    }
}
