package com.lorravo.feature.pool.prices.presentation.syvoRo.connectors

import androidx.compose.runtime.Composable
import app.connector.identifier.ConnectorUiViewModel
import app.connector3.ConnectorSelectionListener
import app.connector3.ConnectorSelectionViewModel
import connectorpicker.renderConnectorsList
import app.core2.TransitionAnim
import app.di13.ModuleHolder
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import navigation.hostActivityArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import route.ConnectorSelection
import routing.settingsRouteFlow

/**
 * Screen that lets the user pick a connector for the cost simulator and hands the chosen one back
 * through the route holder before closing.
 */
class SyvoRoConnectorPickerActivity : BaseActivity(),
        ConnectorSelectionListener {
    private val selectionViewModel: ConnectorSelection.Args by hostActivityArgs(ConnectorSelection)
    private val selectionHolder: ConnectorSelection.Holder by settingsRouteFlow(ConnectorSelection)
    private val connectorViewModel: ConnectorSelectionViewModel by viewModel {
        // The view model is built from the two values carried in the host activity's route
        // arguments, in this order.
        parametersOf(selectionViewModel.first, selectionViewModel.second)
    }

    /**
     * Built once and reused, so every call to getComposeContent returns the same composable.
     */
    private val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        connectorViewModel.renderConnectorsList(this)
    }

    override fun getPresenter(): DialogComposeView = connectorViewModel

    override fun getTransitions(): TransitionAnim = TransitionAnim.slideRight

    override fun getComposeContent(): @Composable () -> Unit = content

    override fun initViews() {
        // Triggers the lazy module initialization
        ModuleHolder.module
    }

    override fun onDismissed() {
    }

    /**
     * The selection is an index into getConnectorItems(); that item must be a ConnectorUiViewModel
     * whose id matches a live connector, or first throws.
     */
    override fun onConnectorSelected(selection: Int) {
        val holder = selectionHolder

        with(connectorViewModel) {
            val liveConnectorModel = liveConnectors.first {
                it.connectorId == (getConnectorItems()[selection] as ConnectorUiViewModel).id
            }
            holder.select(liveConnectorModel)
        }

        // Closing only after the holder has the chosen connector, so the caller reads it once this
        // screen is gone.
        finish()
    }
}
