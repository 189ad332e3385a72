/*
 * Builds TelreFenViewModel from one caller-supplied TelreFenModel and a StopTelreFenDeps resolved
 * from the scope; internal, so only code in this module can reference it.
 */
package app.di12

import app.charging.model.TelreFenModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.telrefen.process.TelreFenViewModel
import telrefen.StopTelreFenDeps

/**
 * View model definition for [TelreFenViewModel].
 */
internal class ListViewModelDefinition
    : Function2<Scope, ParametersHolder, TelreFenViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TelreFenViewModel {
        val (trade: TelreFenModel) = params
        // StopTelreFenDeps is registered as a factory in PinnedStationsModule, so each view model
        // gets a fresh one.
        return TelreFenViewModel(
            initialTelreFen = trade,
            navigation = scope.get<StopTelreFenDeps>()
        )
    }

    companion object {
        val instance: ListViewModelDefinition = ListViewModelDefinition()
    }
}
