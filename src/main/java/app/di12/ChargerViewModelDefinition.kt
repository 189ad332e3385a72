/*
 * Builds ConnectorListViewModel for Koin from caller-supplied parameters, read by position, and a
 * FlowTransformUseCase resolved from the requesting scope; PinnedStationsModule registers the
 * shared instance.
 */
package app.di12

import app.connector2.ConnectorListViewModel
import app.model.LiveConnectorModel
import app.model.PoolDetailsModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pool2.FlowTransformUseCase

/**
 * View model definition for [ConnectorListViewModel].
 */
class ChargerViewModelDefinition
    : Function2<Scope, ParametersHolder, ConnectorListViewModel> {
    override fun invoke(
        scope: Scope,
        definition: ParametersHolder
    ): ConnectorListViewModel {
        // The second parameter is read but not passed on.
        val (chapter: PoolDetailsModel, connectors: LiveConnectorModel) = definition
        return ConnectorListViewModel(
            chapter,
            scope.get<FlowTransformUseCase>()
        )
    }

    companion object {
        /**
         * Holds no state, so one instance serves every resolution.
         */
        val instance: ChargerViewModelDefinition = ChargerViewModelDefinition()
    }
}
