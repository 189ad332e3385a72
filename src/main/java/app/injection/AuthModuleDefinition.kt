/*
 * Koin definition for the connector details view model. Its PoolDetailsModel is passed at lookup,
 * and the other two arguments come from the graph.
 */
package app.injection

import app.model.PoolDetailsModel
import app.ui.details.ConnectorDetailsViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val AuthModuleDefinition: Module.() -> Unit = {
    viewModel { (poolDetails: PoolDetailsModel) ->
        ConnectorDetailsViewModelImpl(poolDetails, get(), get())
    }
}
