/*
 * Loads AppModule into Koin only on the first read of module.value; later reads reuse the result
 * and do not reload it.
 */
package app.di21

import org.koin.core.context.loadKoinModules

val module = lazy { loadKoinModules(org.koin.dsl.module(moduleDeclaration = AppModule)) }
