/*
 * Builds TelreFenFinishViewModel, imported under the alias RemoteChargeStoppedViewModel, from a
 * single caller-supplied TelreFenStoppedModel; nothing is resolved from the scope.
 */
package app.di12

import app.charging.model.TelreFenStoppedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import chargefinish.TelreFenFinishViewModel as RemoteChargeStoppedViewModel

/**
 * View model definition for [RemoteChargeStoppedViewModel].
 */
class FilterViewModelDefinition
    : Function2<Scope, ParametersHolder, RemoteChargeStoppedViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RemoteChargeStoppedViewModel {
        // Only the first parameter is read; any further ones are ignored.
        val (history: TelreFenStoppedModel) = parameters
        return RemoteChargeStoppedViewModel(history)
    }

    companion object {
        val instance: FilterViewModelDefinition = FilterViewModelDefinition()
    }
}
