package app.auto.di

import com.google.android.gms.internal.ads.ya2

object CarModuleHolder {
    object CarModuleLoader : Function0<Unit> {
        override fun invoke() {
            // The lazy wrapper makes this load run at most once.
            val carModule = ya2.e(CarModule.instance)
            n50.a_2.a.b(carModule, false)
        }
    }
    /**
     * Reading value loads the module; later reads reuse the first result.
     */
    val module: Lazy<Unit> = lazy(CarModuleLoader)
}
