package com.lorravo.feature.telreFen.presentation.launch

import android.content.Intent
import androidx.compose.runtime.Composable
import arguments.NavArgs
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import config.WebViewDefaults
import app.connector2.ConnectorChooserScreen
import app.connector2.ConnectorListViewModel
import app.connector2.ConnectorScreenListener
import app.di12.AppModules
import navigation.ConnectorRoute
import navigator.NavigationProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.ChargeRoute
import routes.WebViewRoute
import app.core2.TransitionAnim

class TelreFenConnectorActivity : BaseActivity(), ConnectorScreenListener {

    /**
     * Route arguments are read lazily because the intent is only available once the activity is
     * created, not at construction.
     */
    private val state: Lazy<ConnectorRoute.Args> = NavArgs.lazyArgs(this, ConnectorRoute.ROUTE)
    /**
     * The view model is keyed by the point and station from the route, so both must be present in
     * the arguments before first access.
     */
    private val viewModel: Lazy<ConnectorListViewModel> = viewModel { parametersOf(state.value.pointId, state.value.station) }

    private val content: @Composable () -> Unit = {
        ConnectorChooserScreen(viewModel.value, this@TelreFenConnectorActivity)
    }

    override fun getComposeContent(): @Composable() (() -> Unit)? = content

    override fun initViews() {
        AppModules.initialize()
    }

    override fun getPresenter(): DialogComposeView? = viewModel.value

    /**
     * When the route gives no animation, the sheet slides down.
     */
    override fun getTransitions(): TransitionAnim = state.value.transitionAnim ?: TransitionAnim.slideDown

    override fun sendChargeId(chargeId: Long) {
        // Navigation runs only while an activity is still attached; otherwise the charge id is
        // dropped.
        getActivity()?.let { activity ->
            NavigationProvider.navigatorFor(activity)
                .navigate(ChargeRoute.ROUTE, ChargeRoute.Args(chargeId, state.value.pointId), false)
        }
    }

    override fun openWebView() {
        // Nothing opens when the view model has no live badge.
        viewModel.value.liveBadge?.let {
            NavigationProvider.navigatorFor(this)
                .navigate(
                    WebViewRoute.ROUTE, WebViewRoute.Args(
                        it,
                        WebViewDefaults.TEXT,
                        WebViewDefaults.TEXT,
                        true,
                    ),
                    WebViewListener(),
                    false
                )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for this request code are handled here; all others go to the base class.
        if (requestCode == CONNECTOR_REQUEST_CODE) {
            // A missing intent or a missing flag keeps the screen open; only an explicit true
            // closes it.
            if (data != null && data.getBooleanExtra(REMOTE_CHARGE_CONNECTOR_ACTIVITY_FINISH, false)) {
                finishCompletely()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Listener with no behaviour, passed only because the web view route requires one.
     */
    class WebViewListener : WebViewRoute.Listener {
        override fun onPageStarted() {
        }

        override fun onPageFinished() {
        }

        override fun onTitleReceived(title: String) {
        }

        override fun onWebViewClosed() {
        }
    }

    companion object {
        const val CONNECTOR_REQUEST_CODE = 159
        const val REMOTE_CHARGE_CONNECTOR_ACTIVITY_FINISH = "TelreFenConnectorActivityFinish"
    }

    override fun onSheetHidden() {
    }

    override fun onSheetExpanded() {
    }

    override fun onDismissed() {
    }

    override fun onReady() {
    }
}
