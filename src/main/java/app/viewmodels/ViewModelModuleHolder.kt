/*
 * Builds one Koin module that wires the vehicle selection view model and its three picker view
 * models. Reading viewModelModule loads the module once; later reads reuse the cached lazy Unit.
 */
package app.viewmodels

import app.vehicle.screen.VehicleSelectionViewModel
import feature.vehicle.steps.BrandPicker
import feature.vehicle.steps.ModelPicker
import to.VersionPickerVM as VersionPickerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object ViewModelModuleHolder {

    // Registers the vehicle selection view models with Koin on first access
    val viewModelModule: Unit by lazy {
        loadKoinModules(
            module {
                // The three pickers must be passed as parameters when resolving this view model;
                // they are not pulled from the graph.
                viewModel { (brandPicker: BrandPicker, modelPicker: ModelPicker, versionPicker: VersionPickerViewModel) ->
                    VehicleSelectionViewModel(brandPicker, modelPicker, versionPicker)
                }

                viewModel {
                    // Each picker's single constructor argument is resolved from the Koin graph by
                    // get().
                    BrandPicker(get())
                }

                viewModel {
                    ModelPicker(get())
                }

                viewModel {
                    VersionPickerViewModel(get())
                }
            }
        )
    }
}
