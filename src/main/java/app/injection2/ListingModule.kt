/*
 * When applied to a Koin module, it registers ListingViewModelFactory as that module's view model
 * definition.
 */
package app.injection2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object ListingModule : (Module) -> Unit {
  override fun invoke(module: Module) {
    module.viewModel(definition = ListingViewModelFactory)
  }
}
