package com.lorravo.feature.subscriptions.networks.activity

import analytics.AnalyticsEvent
import app.analytics.events.ClickSubscriptionKnowMoreEvent
import app.analytics.events.ClickSubscriptionPricesEvent
import app.analytics.events.ClickSubscriptionSubscribeNowEvent
import analytics.ViewSubscriptionDetailsEvent
import androidx.compose.runtime.Composable
import banner.ResultComponent
import app.di3.BaseComposeDialog
import com.lorravo.feature.subscriptions.networks.activity.PaymentRedirectHandler
import com.norvirio.android.R
import app.result.AppConfig
import app.core2.ContextProvider
import app.payment.reportModule
import flows.collectFlow
import insets.statusBarInsets
import navigation.Navigator
import navigation.openSubscriptionUrl
import offers.OfferStore
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import payment.PaymentConfig
import result.ResultTypes
import routes.PaymentWebRoute
import routes.SubscriptionRoute
import navigation.routeArgs
import screen.ScreenInfo
import app.core2.TransitionAnim
import app.session.UserSession
import state.CancellationState
import app.ui.state.ConnectorViewState
import app.subscription.network.NetworkSubscriptionVM
import app.subscription.network.SubscriptionListener
import app.subscription.network.SubscriptionScreen
import text.localizedString
import app.util.helpers.collectForViewModel
import utils.openUrl
import web.WebContent

/**
 * Subscription detail dialog: forwards screen callbacks to the view model and reports one
 * analytics event per tracked tap.
 */
class NetworkSubscriptionActivity : BaseComposeDialog(), SubscriptionListener {
    private val subscriptionArgs by routeArgs(SubscriptionRoute)

    override val presenter: NetworkSubscriptionVM by viewModel {
        val code = subscriptionArgs.code
        // The stored offer is only handed over when it matches the requested code.
        parametersOf(if (OfferStore.offer.code == code) OfferStore.offer else null)
    }

    override val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        SubscriptionScreen(this, presenter)
    }

    /**
     * On large screens the dialog is shown full-screen.
     */
    override fun isFullScreen(): Boolean = ContextProvider.isLargeScreen()

    override fun getTransitions(): TransitionAnim = TransitionAnim.orDefault(subscriptionArgs.animation)

    override fun onResiliationClick() {
        presenter.cancelSubscription()
    }

    /**
     * Despite the name, this reports a subscribe-now click, starts the subscription and hides the
     * sheet.
     */
    override fun onCloseClick() {
        ClickSubscriptionSubscribeNowEvent(
            brand = presenter.offerModel.brandName,
            ctaOfferId = presenter.offerModel.id,
        ).report()

        // The event is reported before subscribing so the tap is counted even if subscribe fails.
        presenter.subscribe()
        presenter.bottomSheet.hide()
    }

    override fun onKnowMoreClick() {
        ClickSubscriptionKnowMoreEvent(
            brand = presenter.offerModel.brandName,
            ctaOfferId = presenter.offerModel.id,
        ).report()
        openUrl(presenter.offerModel.offerDetailModel.info)
    }

    override fun onAutoRenewChanged(autoRenew: Boolean) {
        // Writing the state lets the screen pick up the new auto-renew choice.
        presenter.selectedSubscriptionState.value = autoRenew
    }

    override fun onOrderPassClick() {
        openSubscriptionUrl(AnalyticsEvent.Origin.Subscription_Details)
        presenter.bottomSheet.hide()
    }

    /**
     * Despite the name, this opens the prices page and reports a prices click; real back handling
     * goes through onSubmitted.
     */
    override fun onBackClick() {
        ClickSubscriptionPricesEvent(
            brand = presenter.offerModel.brandName,
            ctaOfferId = presenter.offerModel.id,
        ).report()
        openUrl(presenter.offerModel.offerDetailModel.prices)
    }

    /**
     * Back first closes an open bottom sheet; only when none is visible does it close the dialog,
     * so two presses are needed to leave with the sheet shown.
     */
    override fun onSubmitted() {
        if (presenter.bottomSheet.isVisible.value) {
            presenter.bottomSheet.hide()
        } else {
            finish()
        }
    }

    override fun onBackPressed() = onSubmitted()

    /**
     * Without a session token the retry does nothing.
     */
    override fun onRetryClick() {
        val accessToken = UserSession.versionTag ?: return
        openUrl(AppConfig(presenter.offerModel.offerDetailModel.payment, accessToken))
    }

    override fun initData() {
        ViewSubscriptionDetailsEvent(
            brand = presenter.offerModel.brandName,
            ctaOfferId = presenter.offerModel.id,
        ).report()
    }

    override fun initViews() {
        // Reading the lazy module is enough to get it loaded.
        reportModule
    }

    /**
     * Payment opens only once both a JWT and a session token are present; a null from either skips
     * the emission silently rather than failing.
     */
    override fun bindings() {
        presenter.paymentJwt.collectFlow(this) { jwt ->
            val accessToken = UserSession.versionTag
            if (jwt != null && accessToken != null) {
                openPayment(jwt, accessToken)
            }
        }
        collectForViewModel(ConnectorViewState::class) { state ->
            when (state.connector) {
                // Idle and Loading show nothing; only a finished cancellation gets a banner.
                CancellationState.Idle, CancellationState.Loading -> Unit
                CancellationState.CancellationFailure -> {
                    // Gravity 48 is Gravity.TOP, so the banner sits under the status bar, offset
                    // by its insets.
                    ResultComponent(
                        0,
                        localizedString(R.string.subscription_cancellation_failed),
                        type = ResultTypes.error(),
                        gravity = 48,
                        insets = statusBarInsets(ScreenInfo.windowInsets()),
                    ).show(this)
                }

                CancellationState.CancellationSuccess -> {
                    ResultComponent(
                        0,
                        localizedString(R.string.subscription_cancellation_success),
                        type = ResultTypes.success(),
                        gravity = 48,
                        insets = statusBarInsets(ScreenInfo.windowInsets()),
                    ).show(this)
                }
            }
        }
    }

    private fun openPayment(jwt: String, accessToken: String) {
        // The payment page is watched for "redirect_status=" on the configured return URL, and
        // that redirect is handed to PaymentRedirectHandler.
        Navigator.routerOf(this).navigate(
            PaymentWebRoute,
            PaymentWebRoute.Args(
                WebContent(presenter.getPaymentUrl(jwt, accessToken)),
                "redirect_status=",
                PaymentConfig.returnUrl,
                false,
            ),
            PaymentRedirectHandler(this),
            false,
        )
    }

    companion object
}
