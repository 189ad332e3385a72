/*
 * Registers the auth definitions globally once, on first read of the lazy value, without
 * overriding.
 */
package app.injection

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

val module: Lazy<Unit> = lazy {
    GlobalContext.loadKoinModules(module(moduleDeclaration = AuthModuleDefinition), false)
}
