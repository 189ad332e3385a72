/*
 * Registers the report view model in a Koin module, building each instance through
 * ReportViewModelFactory.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object ReportModule : (Module) -> Unit {

    override fun invoke(module: Module) {

        module.viewModel(definition = ReportViewModelFactory)
    }
}
