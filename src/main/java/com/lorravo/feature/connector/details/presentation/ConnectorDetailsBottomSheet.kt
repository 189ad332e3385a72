/*
 * Shows one connector of a pool, using the ConnectorDetailsRoute arguments, which carry the pool
 * and the connector's id. A ConnectorDetailsViewModelImpl built with that pool backs the content.
 * initState finds the connector among all the pool's stations and stores it in the view model's
 * connector state. The listener callbacks either hand off to the view model, offer the remote
 * charge already running on the pool in an info dialog, or show the pass fragment.
 */
package com.lorravo.feature.connector.details.presentation

import androidx.compose.runtime.Composable
import app.di12.AppModules
import app.dialog2.DialogStates
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.dialogs2.InfoRoute
import app.model.LiveConnectorModel
import app.session.UserSession
import app.ui.details.ConnectorDetailsContent
import app.ui.details.ConnectorDetailsDialogListener
import app.ui.details.ConnectorDetailsListener
import app.ui.details.ConnectorDetailsViewModelImpl
import com.norvirio.android.R
import emptypass.EmptyPassFragment
import navigation.Navigator
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.ConnectorDetailsRoute

/** The sheet of one of a pool's connectors: hosts [ConnectorDetailsContent]. */
class ConnectorDetailsBottomSheet : BaseActivity(), ConnectorDetailsListener {

    private val args: ConnectorDetailsRoute.Args by routeArgs(this, ConnectorDetailsRoute)

    /**
     * Created lazily on first use, with args.pool as its Koin parameter, so the route's arguments
     * are read at that point.
     */
    private val viewModel: ConnectorDetailsViewModelImpl by viewModel { parametersOf(args.pool) }

    override fun presenter(): DialogComposeView = viewModel

    override fun initViews() {
        AppModules.initialize()
    }

    override fun initState() {
        super.initState()
        // Flattens every station's connectors and keeps the first with a matching id. With
        // stations holding [a, b] and [c], the id of c gives c. An id found in none of them leaves
        // the state null.
        viewModel.connector.value = args.pool.stations.flatMap { it.connectors }.firstOrNull { it.id == args.connectorId }
    }

    override fun composeContent(): @Composable () -> Unit = { ConnectorDetailsContent(this, viewModel) }

    /** The sheet starts the charge itself (ConnectorDetailsViewModelImpl.startTelreFen), then opens it or shows the error. */
    override fun startTelreFen(connector: LiveConnectorModel) = viewModel.startTelreFen(connector)

    /** Offers to open the remote charge already running on this pool. */
    override fun showCurrentCharge() {
        // Returns without any dialog when getUser gives null or no active remote charge belongs to
        // this pool. Otherwise the first matching charge goes to the dialog listener.
        val charge = UserSession.getUser()?.activeRemoteCharges?.find { it.pool?.id == args.pool.id } ?: return
        Navigator.from(this).navigate(
            InfoRoute.route,
            DialogStates.fullDialog(
                title = getString(R.string.charge_in_progress),
                button1Title = getString(R.string.generic_actions_close),
                button2Title = getString(R.string.generic_see_recharge),
            ),
            ConnectorDetailsDialogListener(this, charge),
            false
        )
    }

    override fun buyPass() = EmptyPassFragment().show(supportFragmentManager, null)

    override fun onBack() = finish()

    override fun onSubmitted() = finish()
}
