/*
 * Registers ModuleDefinition with the global Koin context the first time lazyStartup.value is
 * read, and later reads reuse that cached result.
 */
package app.di8

import org.koin.dsl.module
import org.koin.core.context.GlobalContext

object AppStartup {
	@JvmField
	val lazyStartup: Lazy<Unit> = lazy(initializer = object : Function0<Unit> {
		override fun invoke() {
			lazyStartup
			GlobalContext.loadKoinModules(module(moduleDeclaration = ModuleDefinition), false)
		}
	})
}
