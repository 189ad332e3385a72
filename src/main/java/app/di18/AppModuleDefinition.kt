package app.di18

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The ViewModel is built by ViewModelParamsFactory, so its construction parameters must be
 * supplied when it is requested.
 */
internal val AppModuleDefinition: Module.() -> Unit = {

    // Registered as a factory in the root scope.
    viewModel(definition = ViewModelParamsFactory)
}
