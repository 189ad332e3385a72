package com.lorravo.feature.telreFen.presentation.launch.starter

import androidx.compose.runtime.Composable
import arguments.NavArgs
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import com.norvirio.android.R
import app.di12.AppModules
import dialog.dialogState
import app.util.helpers.collectForViewModel
import app.telrefen.events.TelreFenLocationEvent
import app.dialogs2.InfoRoute
import navigation.ConnectorRoute
import navigator.NavigationProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.route.TelreFenStarterRoute
import app.session.UserSession
import telrefen.starter.TelreFenStarterContent
import telrefen.starter.TelreFenStarterListener
import telrefen.starter.TelreFenStarterViewModel
import text.asUiText
import app.core2.TransitionAnim

class TelreFenStarterActivity : BaseActivity() {

    private val state: Lazy<TelreFenStarterRoute.Args> = NavArgs.lazyArgs(this, TelreFenStarterRoute.ROUTE)
    private val viewModel: Lazy<TelreFenStarterViewModel> = viewModel { state.value.run { parametersOf(stationId, connectorId, isFromGoogleMaps) } }

    private val content: @Composable () -> Unit = {
        TelreFenStarterContent(viewModel.value)
    }

    override fun getComposeContent(): @Composable() (() -> Unit)? = content

    override fun getPresenter(): DialogComposeView? = viewModel.value

    override fun initViews() {
        AppModules.initialize()
    }

    override fun getTransitions(): TransitionAnim = TransitionAnim.slideUp

    override fun observeEvents() {
        super.observeEvents()
        // Each location event opens the connector chooser, replacing this screen.
        collectForViewModel(TelreFenLocationEvent::class) {
            NavigationProvider.navigatorFor(this).navigate(
                ConnectorRoute.ROUTE,
                ConnectorRoute.Args(pointId = it.point, station = it.station, transitionAnim = if (state.value.connectorId != null) TransitionAnim.slideUp else null),
                true
            )
        }
    }

    override fun initListeners() {
        // If the user already has an active remote charge, the first one is shown in a dialog and
        // starting a new charge is skipped.
        UserSession.getUser()?.activeRemoteCharges?.firstOrNull()?.let { telreFen ->
            NavigationProvider.navigatorFor(this).navigate(
                InfoRoute.ROUTE, dialogState(
                    title = asUiText(R.string.charge_in_progress),
                    posBtnTxt = asUiText(R.string.generic_recharge_close_charge),
                    neuBtnTxt = asUiText(R.string.generic_actions_close),
                    editTxt = asUiText(R.string.generic_see_recharge),
                ),
                TelreFenStarterListener(this, telreFen),
                true
            )
        } ?: viewModel.value.start()
    }

}
