/*
 * Shows the details of one network subscription offer as a Compose dialog and turns the screen's
 * callbacks into analytics events, view model calls, links and navigation. The offer code from the
 * route arguments chooses which cached offer, if any, goes to NetworkSubscriptionVM. In initState
 * the activity watches the view model's payment token and opens the payment web page once both a
 * token and a session tag exist. It also shows a top snackbar for each cancellation outcome.
 */
package com.lorravo.feature.subscriptions.networks.activity

import app.analytics.events.HttpRequestBuilder2 as AnalyticsEvent
import app.analytics.events.ClickSubscriptionKnowMoreEvent
import app.analytics.events.ClickSubscriptionPricesEvent
import app.analytics.events.ClickSubscriptionSubscribeNowEvent
import app.analytics.events.ViewSubscriptionDetailsEvent
import androidx.compose.runtime.Composable
import app.layout.SnackbarMessage
import app.di3.BaseComposeDialog
import com.norvirio.android.R
import app.core2.AppGlobals
import utils.ScreenUtils
import app.report.di.reportModule
import app.drawing.bindWith as collectFlow
import app.insets.statusBarInsets
import navigation.Navigator
import browser.openPurchasePage as openSubscriptionUrl
import app.ui.ComposeColorMapper as OfferStore
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialogs.Presenter
import app.styles.defaultDialogStyle
import destination.WebViewDestination as PaymentWebRoute
import routes.SubscriptionRoute
import navigation.routeArgs
import com.google.android.material.snackbar.Snackbar
import app.core2.TransitionAnim
import app.session.UserSession
import state.CancellationState
import app.ui.state.ConnectorViewState
import app.subscription.network.NetworkSubscriptionVM
import app.subscription.network.SubscriptionListener
import app.subscription.network.SubscriptionScreen
import text.localizedString
import app.util.helpers.collectForViewModel
import app.util.helpers.openUrl
import app.web.PaymentConfig as WebContent

class NetworkSubscriptionActivity : BaseComposeDialog(), SubscriptionListener {
    private val subscriptionArgs by routeArgs(SubscriptionRoute)

    /**
     * Example: if the cached offer has code "A" and the route asks for "B", the view model is
     * built with null instead of the cached offer.
     */
    private val presenter: NetworkSubscriptionVM by viewModel {
        val code = subscriptionArgs.code
        // The stored offer is only handed over when it matches the requested code.
        parametersOf(if (OfferStore.cachedValue?.code == code) OfferStore.cachedValue else null)
    }

    /**
     * lazyOf wraps the lambda itself, so one lambda instance is returned on every read and
     * SubscriptionScreen runs only when Compose invokes it.
     */
    private val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        SubscriptionScreen(this, presenter)
    }

    override fun isFullScreen(): Boolean = ScreenUtils.isLargeScreen()

    override fun presenter(): Presenter = presenter

    override val contentComposable: @Composable () -> Unit get() = content

    override val transitions: TransitionAnim get() = TransitionAnim.orDefault(subscriptionArgs.animation)

    override fun onResiliationClick() {
        presenter.cancelSubscription()
    }

    /**
     * The subscribe-now event is reported before subscribe() is called, and then the bottom sheet
     * is hidden.
     */
    override fun onCloseClick() {
        ClickSubscriptionSubscribeNowEvent(
            brandName = presenter.offerModel.brandName,
            offerId = presenter.offerModel.id,
        ).report()

        presenter.subscribe()
        presenter.bottomSheet.hide()
    }

    override fun onKnowMoreClick() {
        ClickSubscriptionKnowMoreEvent(
            brandName = presenter.offerModel.brandName,
            offerId = presenter.offerModel.id,
        ).report()
        openUrl(this, presenter.offerModel.offerDetailModel.seeMoreLink)
    }

    override fun onAutoRenewChanged(autoRenew: Boolean) {
        presenter.autoRenewState.value = autoRenew
    }

    /**
     * The purchase page is opened with the subscription-details source, and the bottom sheet is
     * closed at the same time.
     */
    override fun orderPass() {
        openSubscriptionUrl(AnalyticsEvent.Source.Subscription_Details)
        presenter.bottomSheet.hide()
    }

    override fun onBackClick() {
        ClickSubscriptionPricesEvent(
            brandName = presenter.offerModel.brandName,
            offerId = presenter.offerModel.id,
        ).report()
        openUrl(this, presenter.offerModel.offerDetailModel.allPricingLink)
    }

    /**
     * Back handling has two steps: a visible bottom sheet is hidden first, and only a later press
     * with the sheet already hidden finishes the activity.
     */
    override fun onSubmitted() {
        if (presenter.bottomSheet.isVisible.value) {
            presenter.bottomSheet.hide()
        } else {
            finish()
        }
    }

    /**
     * The system back press and the screen's own back callback both share the two-step behaviour
     * of onSubmitted.
     */
    override fun onBackPressed() = onSubmitted()

    override fun onBack() = onSubmitted()

    override fun onRetryClick() {
        // Without a session tag the retry does nothing, and a null payment token is skipped the
        // same way.
        val accessToken = UserSession.versionTag ?: return
        presenter.paymentJwt.value?.let { openPayment(it, accessToken) }
    }

    /**
     * The details-viewed event reads the offer from the presenter, so the view model has to be
     * available by this point.
     */
    override fun initData() {
        ViewSubscriptionDetailsEvent(
            brandName = presenter.offerModel.brandName,
            offerId = presenter.offerModel.id,
        ).report()
    }

    override fun initViews() {
        // Reading the lazy module is enough to get it loaded.
        reportModule
    }

    override fun initState() {
        // The payment page opens again each time a non-null token is emitted while a session tag
        // exists, so a repeated emission means a repeated navigation.
        presenter.paymentJwt.collectFlow(this) { jwt ->
            val accessToken = UserSession.versionTag
            if (jwt != null && accessToken != null) {
                openPayment(jwt, accessToken)
            }
        }
        collectForViewModel(ConnectorViewState::class) { state ->
            when (state.connector) {
                // A null connector and the idle and loading states show nothing, so only the two
                // final outcomes reach the user.
                CancellationState.Idle, CancellationState.Loading, null -> Unit
                CancellationState.CancellationFailure -> {
                    // The failure and success snackbars differ only in their text; both use the
                    // dialog style and take the status bar insets as margins.
                    SnackbarMessage(
                        Snackbar.LENGTH_LONG,
                        getString(R.string.subscription_cancellation_failed),
                        style = defaultDialogStyle(),
                        gravity = 48,
                        margins = AppGlobals.context().statusBarInsets(),
                    ).show(this)
                }

                CancellationState.CancellationSuccess -> {
                    SnackbarMessage(
                        Snackbar.LENGTH_LONG,
                        getString(R.string.subscription_cancellation_success),
                        style = defaultDialogStyle(),
                        gravity = 48,
                        margins = AppGlobals.context().statusBarInsets(),
                    ).show(this)
                }
            }
        }
    }

    private fun openPayment(jwt: String, accessToken: String) {
        // The URL comes from the presenter, built from the token and the session tag, and the
        // offer name and "redirect_status=" marker go with it. PaymentRedirectHandler is bound to
        // this activity.
        Navigator.of(this).navigate(
            PaymentWebRoute,
            PaymentWebRoute.Args(
                WebContent(presenter.getPaymentUrl(jwt, accessToken)),
                "redirect_status=",
                presenter.offerModel.name,
                false,
            ),
            PaymentRedirectHandler(this),
            false,
        )
    }

    companion object
}
