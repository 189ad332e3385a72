/*
 * Loads appModule into the global Koin context once, when koinModules is first read.
 */
package app.di10

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

val koinModules by lazy {
    GlobalContext.loadKoinModules(module(moduleDeclaration = appModule), false)
}
