package app.pool.di

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/**
 * Loads the Koin module of the Pool screen on first access.
 */
val PoolModules: Lazy<Unit> = lazy {
    // Wrapping this in lazy means the module is loaded at most once, on first access.
    GlobalContext.loadKoinModules(module(moduleDeclaration = PoolModule), false)
}
