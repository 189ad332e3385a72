/*
 * Bottom sheet that shows the view model's connectors grouped in sections and returns the one the
 * user picks to the route callback. Close and connector clicks end the sheet. Connector clicks
 * also report the chosen connector.
 */
package com.lorravo.feature.checkin.presentation.create.sheets

import androidx.compose.runtime.Composable
import basecompose.ComposeBottomSheet
import common.AnalyticsContext
import composeutil.lazyComposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import recapconnector.RecapConnectorContent
import recapconnector.RecapConnectorListener
import recapconnector.RecapConnectorViewModel
import recaproute.RecapConnectorRoute
import routing.sheetArgs
import routing.sheetCallback

internal class RecapConnectorBottomSheet : ComposeBottomSheet(), RecapConnectorListener {
    override val analyticsContext: AnalyticsContext
        get() = AnalyticsContext.recapConnector()
    private val state: RecapConnectorRoute.Args by sheetArgs(this, RecapConnectorRoute)
    private val presenter: RecapConnectorRoute.Callback by sheetCallback(RecapConnectorRoute)
    override val viewModel: RecapConnectorViewModel by viewModel { parametersOf(state.input) }
    override val content: @Composable () -> Unit by lazyComposable {
        RecapConnectorContent(viewModel, this)
    }

    override fun onClose() = finish()

    /**
     * Both positions index viewModel.groups and then its connectors directly, with no bounds check
     * here.
     */
    override fun onConnectorClick(groupPosition: Int, childPosition: Int) {
        // finish is called before the callback, so the selection is reported after the sheet has
        // been asked to close.
        finish()
        presenter.onConnectorSelected(viewModel.groups[groupPosition].connectors[childPosition])
    }

    /**
     * Back, help, info and retry clicks do nothing in this sheet.
     */
    override fun onBackClick() = Unit

    override fun onHelpClick() = Unit

    override fun onInfoClick() = Unit

    override fun onRetryClick() = Unit
}
