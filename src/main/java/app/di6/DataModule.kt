/*
 * Adds one Koin view-model definition, built by ViewModelFactory, to whatever module it is applied
 * to.
 */
package app.di6

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object DataModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = ViewModelFactory)
    }
}
