/*
 * Hosts a Compose screen for choosing a connector at a charge point. It reads its route arguments
 * lazily and builds a ConnectorListViewModel from their pointId and station. The activity is also
 * the screen's ConnectorScreenListener. A chosen charge id leads to the starter route with the
 * same point and station, and the view model's live badge URL opens in a web view. A result
 * returned under CONNECTOR_REQUEST_CODE with the finish flag set closes it through
 * finishCompletely.
 */
package com.lorravo.feature.telreFen.presentation.launch

import android.content.Intent
import androidx.compose.runtime.Composable
import navigation.routeArgs
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.web.PaymentConfig
import app.connector2.ChooseConnectorScreen as ConnectorChooserScreen
import app.connector2.ConnectorListViewModel
import app.connector2.ConnectorScreenListener
import app.di12.AppModules
import connectors.ConnectorListRoute as ConnectorRoute
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.route.TelreFenStarterRoute as ChargeRoute
import destination.WebViewDestination as WebViewRoute
import app.core2.TransitionAnim

class TelreFenConnectorActivity : BaseActivity(), ConnectorScreenListener {

    private val state: Lazy<ConnectorRoute.Args> = routeArgs(this, ConnectorRoute)
    /**
     * The Koin parameters are read from the route args only when viewModel.value is first
     * accessed, so the route args must be resolvable by then.
     */
    private val viewModel: Lazy<ConnectorListViewModel> = viewModel { parametersOf(state.value.pointId, state.value.station) }

    private val content: @Composable () -> Unit = {
        ConnectorChooserScreen(viewModel.value, this@TelreFenConnectorActivity)
    }

    override fun composeContent(): @Composable () -> Unit = content

    override fun initViews() {
        AppModules.initialize()
    }

    override fun presenter(): DialogComposeView = viewModel.value

    /**
     * Route args without a transitionAnim fall back to slideDown; the starter activity sets one
     * (slideUp) only when it was opened with a connector.
     */
    override val transitions: TransitionAnim get() = state.value.transitionAnim ?: TransitionAnim.slideDown

    override fun sendChargeId(chargeId: Long) {
        // The starter route receives the chosen charge id together with the same pointId and
        // station this screen was opened with.
        activity().let { activity ->
            Navigator.from(activity)
                .navigate(ChargeRoute.ROUTE, ChargeRoute.Args(chargeId, state.value.pointId, state.value.station), false)
        }
    }

    override fun openWebView() {
        // Nothing happens when the view model has no liveBadge; otherwise the badge URL serves as
        // both the PaymentConfig source and the page URL.
        viewModel.value.liveBadge?.let {
            Navigator.from(this)
                .navigate(
                    WebViewRoute, WebViewRoute.Args(
                        PaymentConfig(it.url),
                        it.url,
                        "",
                        true,
                    ),
                    WebViewListener(),
                    false
                )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null Intent or an absent flag (read with default false) leaves this activity open; any
        // other request code goes to the superclass.
        if (requestCode == CONNECTOR_REQUEST_CODE) {
            if (data != null && data.getBooleanExtra(REMOTE_CHARGE_CONNECTOR_ACTIVITY_FINISH, false)) {
                finishCompletely()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Every callback is empty, so web view events passed to this listener cause no reaction in
     * this activity.
     */
    class WebViewListener : WebViewRoute.Listener {
        override fun onPageRemap() {
        }

        override fun onFailed() {
        }

        override fun onPageRender(url: String) {
        }

        override fun onOpenApp() {
        }
    }

    companion object {
        const val CONNECTOR_REQUEST_CODE = 159
        /**
         * Extra key checked in onActivityResult to decide whether to close this activity.
         */
        const val REMOTE_CHARGE_CONNECTOR_ACTIVITY_FINISH = "TelreFenConnectorActivityFinish"
    }

    override fun onBack() = finish()

    override fun onSubmitted() {
    }
}
