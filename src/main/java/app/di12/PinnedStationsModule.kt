/*
 * Declares the Koin registrations for this package; AppModules wraps the shared instance in a
 * module and loads it once, on the first initialize call. Two factories supply the start and stop
 * dependencies, and five view model definitions build their view models from caller parameters and
 * scope entries when one is requested.
 */
package app.di12

import app.connector2.ConnectorListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import app.telrefen.process.TelreFenViewModel
import telrefen.StartTelreFenDeps
import telrefen.StopTelreFenDeps
import remotesession.RemoteChargeSessionViewModel
import starter.RemoteChargeStarterViewModel
import chargefinish.TelreFenFinishViewModel as RemoteChargeStoppedViewModel

/**
 * Module declaration registering the factories and view models of this
 * package.
 */
class PinnedStationsModule
    : Function1<Module, Unit> {
    override fun invoke(builder: Module) {
        // Registration order does not matter, because Koin runs each definition only when its type
        // is requested.
        builder.factory<StartTelreFenDeps>(
            definition = PinnedStationsDefinition.instance
        )
        builder.factory<StopTelreFenDeps>(
            definition = StationsRepositoryDefinition.instance
        )
        // viewModel entries go through Android's ViewModel store, so each owner keeps one instance
        // rather than getting a new one per request.
        builder.viewModel<ConnectorListViewModel>(
            definition = ChargerViewModelDefinition.instance
        )
        builder.viewModel<RemoteChargeStarterViewModel>(
            definition = StationViewModelDefinition.instance
        )
        builder.viewModel<TelreFenViewModel>(
            definition = ListViewModelDefinition.instance
        )
        builder.viewModel<RemoteChargeStoppedViewModel>(
            definition = FilterViewModelDefinition.instance
        )
        builder.viewModel<RemoteChargeSessionViewModel>(
            definition = DetailViewModelDefinition.instance
        )
    }

    companion object {
        val instance: PinnedStationsModule = PinnedStationsModule()
    }
}
