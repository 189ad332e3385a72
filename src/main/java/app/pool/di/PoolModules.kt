package app.pool.di

import com.google.android.gms.internal.ads.ya2
import org.koin.core.context.GlobalContext

/**
 * Loads the Koin module of the Pool screen on first access.
 */
val PoolModules: Lazy<Unit> = lazy {
    // Wrapping this in lazy means the module is loaded at most once, on first access.
    GlobalContext.loadKoinModules(ya2.e(PoolModule), false)
}
