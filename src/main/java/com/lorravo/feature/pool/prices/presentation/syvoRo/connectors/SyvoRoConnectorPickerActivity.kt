/*
 * Shows a dialog-style list of connectors and reports the user's pick to a caller-supplied
 * listener. The route arguments carry the connectors and their compatibility data, and these build
 * the Koin view model that backs the Compose content. The content gets this activity as its
 * selection listener, so a tap comes back through onConnectorSelected. That method maps the tapped
 * index to the matching connector from the arguments, hands it to the listener and closes the
 * activity; dismissing or submitting only closes it.
 */
package com.lorravo.feature.pool.prices.presentation.syvoRo.connectors

import androidx.compose.runtime.Composable
import app.connector.identifier.ConnectorUiViewModel
import app.connector3.ConnectorSelectionListener
import app.connector3.ConnectorSelectionViewModel
import app.connector3.ProvideConnectorsList
import app.core2.TransitionAnim
import app.di13.ModuleHolder
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import navigation.routeArgs as hostActivityArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import route.ConnectorSelectionRoute as ConnectorSelection
import results.settingsRouteFlow

class SyvoRoConnectorPickerActivity : BaseActivity(),
        ConnectorSelectionListener {
    private val selectionViewModel: ConnectorSelection.Args by hostActivityArgs(ConnectorSelection)
    private val selectionHolder: ConnectorSelection.Listener by settingsRouteFlow(ConnectorSelection)
    /**
     * Connectors and compatibility are passed positionally, so their order here must match what
     * the view model's Koin definition expects.
     */
    private val connectorViewModel: ConnectorSelectionViewModel by viewModel {
        parametersOf(selectionViewModel.connectors, selectionViewModel.connectorsCompatibility)
    }

    private val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        ProvideConnectorsList(connectorViewModel, this)
    }

    override fun presenter(): DialogComposeView = connectorViewModel

    override val transitions: TransitionAnim get() = TransitionAnim.slideRight

    override fun composeContent(): @Composable () -> Unit = content

    override fun initViews() {
        // Triggers the lazy module initialization
        ModuleHolder.module
    }

    override fun onDismissed() = finish()

    override fun onSubmitted() = finish()

    /**
     * The index points into the view model's item list and is matched by id to the argument
     * connector, so the listener gets the model from the arguments rather than the UI item; an
     * out-of-range index or an id with no match throws.
     */
    override fun onConnectorSelected(selection: Int) {
        val holder = selectionHolder

        with(connectorViewModel) {
            val liveConnectorModel = selectionViewModel.connectors.first {
                it.id == getConnectorItems()[selection].id
            }
            holder.onConnectorSelected(liveConnectorModel)
        }

        // Finishing comes after the listener call, so the result is delivered before the activity
        // closes.
        finish()
    }
}
