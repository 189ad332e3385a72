/*
 * Hosts the screen that starts a remote charge, with a view model built from the route's chargeId,
 * session and connector. When listeners are set up, it checks the logged-in user for an active
 * remote charge. If one exists, it shows a full dialog offering to close it or see it; otherwise
 * it calls start on the view model. A TelreFenLocationEvent collected for the view model opens the
 * connector list for the event's point and station.
 */
package com.lorravo.feature.telreFen.presentation.launch.starter

import androidx.compose.runtime.Composable
import navigation.routeArgs
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import com.norvirio.android.R
import app.di12.AppModules
import app.dialog2.DialogStates
import app.util.helpers.collectForViewModel
import app.telrefen.events.TelreFenLocationEvent
import app.dialogs2.InfoRoute
import connectors.ConnectorListRoute as ConnectorRoute
import navigation.Navigator as NavigationProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.route.TelreFenStarterRoute
import app.session.UserSession
import telrefen.starter.TelreFenStarterContent
import telrefen.starter.TelreFenStarterListener
import starter.RemoteChargeStarterViewModel as TelreFenStarterViewModel
import app.core2.TransitionAnim

class TelreFenStarterActivity : BaseActivity() {

    private val state: Lazy<TelreFenStarterRoute.Args> = routeArgs(this, TelreFenStarterRoute.ROUTE)
    /**
     * The parameters must stay in this order, chargeId then session then connector, because Koin
     * injects them by position into the view model.
     */
    private val viewModel: Lazy<TelreFenStarterViewModel> = viewModel { state.value.run { parametersOf(chargeId, session, connector) } }

    private val content: @Composable () -> Unit = {
        TelreFenStarterContent(viewModel.value)
    }

    override fun composeContent(): @Composable () -> Unit = content

    override fun presenter(): DialogComposeView = viewModel.value

    override fun initViews() {
        AppModules.initialize()
    }

    override val transitions: TransitionAnim get() = TransitionAnim.slideUp

    override fun observeEvents() {
        // Calls super first so the base class's event observation stays active alongside this
        // collector.
        super.observeEvents()
        collectForViewModel(TelreFenLocationEvent::class) {
            // The connector list gets slideUp only when this starter was opened with a connector;
            // otherwise it gets null, and the connector activity falls back to slideDown.
            NavigationProvider.from(this).navigate(
                ConnectorRoute,
                ConnectorRoute.Args(pointId = it.point, station = it.station, transitionAnim = if (state.value.connector != null) TransitionAnim.slideUp else null),
                true
            )
        }
    }

    override fun initListeners() {
        // Only the first active remote charge is used; with no user, no list or an empty list, the
        // chain yields null and start runs instead of showing the dialog.
        UserSession.getUser()?.activeRemoteCharges?.firstOrNull()?.let { telreFen ->
            NavigationProvider.from(this).navigate(
                InfoRoute.route, DialogStates.fullDialog(
                    title = getString(R.string.charge_in_progress),
                    content = getString(R.string.generic_recharge_close_charge),
                    button1Title = getString(R.string.generic_actions_close),
                    button2Title = getString(R.string.generic_see_recharge),
                ),
                TelreFenStarterListener(this, telreFen),
                true
            )
        } ?: viewModel.value.start()
    }

}
