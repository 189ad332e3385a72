/*
 * Registers the report module with global Koin on first read only.
 */
package app.report.di

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

val reportModule by lazy {
    GlobalContext.loadKoinModules(module(moduleDeclaration = ReportModule), false)
}
