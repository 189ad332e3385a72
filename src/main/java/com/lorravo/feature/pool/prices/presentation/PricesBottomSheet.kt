/*
 * Shows a pool's price page in a WebView, with this activity acting as the listener for the
 * Compose prices screen. When the screen reports its WebView, the activity stores it and asks the
 * view model for prices, but only while the state is LoadingState. A LoadPricesPageEvent then
 * loads that WebView with the destination's pool id, the device locale and the view model's token
 * as an Authorization header. Either a PricesLoadFailedEvent or a WebView error replaces the state
 * with an ErrorState, and its retry action starts the loading cycle again.
 */
package com.lorravo.feature.pool.prices.presentation

import android.webkit.WebView
import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import com.norvirio.android.R
import delegates.viewBinding
import destinations.PoolPricesDestination
import feedback.FeedbackScreen
import images.ImageResource
import localeformat.localeCode
import locales.DeviceLocale
import multiplatform.MultiplatformAPI
import org.koin.androidx.viewmodel.ext.android.viewModel
import poolprices.PricesListener
import poolprices.PricesScreen
import poolprices.PricesViewModel
import pricesdi.pricesModules
import pricesevents.LoadPricesPageEvent
import pricesevents.PricesLoadFailedEvent
import ui.lazyContent
import utils.ScreenConfig
import utils.StringResolver
import viewstate.ErrorState
import viewstate.LoadingState
import views.WebViewLoader
import windowutils.setupNavigationBarColor

internal class PricesBottomSheet :
    BaseActivity(),
    PricesListener {

    private val stateLazy = viewBinding(PoolPricesDestination)
    private val viewModelLazy = viewModel<PricesViewModel>()
    private val contentLazy = lazyContent {
        PricesScreen(viewModel, this)
    }
    override val screenConfig: ScreenConfig
        get() = ScreenConfig.standard()
    /**
     * Set only in onWebViewReady. Until then, the page-load handler does nothing, because it runs
     * only on a non-null view.
     */
    private var webView: WebView? = null
    private val pricesState: PoolPricesDestination.Args
        get() = stateLazy.value
    override val viewModel: PricesViewModel
        get() = viewModelLazy.value
    override val content: @Composable () -> Unit
        get() = contentLazy.value

    private fun loadPrices() {
        // Prices are only requested while the screen is still in its loading state
        if (viewModel.state.value == LoadingState) {
            viewModel.loadPrices()
        }
    }

    override fun onDismiss() {
        finish()
    }

    /**
     * The view is stored before loadPrices is called, because the page event handler reads this
     * field.
     */
    override fun onWebViewReady(webView: WebView) {
        this.webView = webView
        loadPrices()
    }

    override fun observeEvents() {
        super.observeEvents()
        observe<PricesLoadFailedEvent>(key = "") {
            showLoadingError()
        }
        observe<LoadPricesPageEvent>(key = "") {
            webView?.let { webView ->
                val poolId =
                    pricesState.poolId.toLong()
                // A configuration is needed to choose the host. Without setup, this throws instead
                // of loading anything.
                val configuration = MultiplatformAPI.configuration
                    ?: throw IllegalStateException("MultiplatformAPI is not initialized. You must call MultiplatformAPI.setup before making requests")
                // Both hosts get the same pool id and locale code; only isTestEnvironment decides
                // between test and production.
                val prices = when (configuration.isTestEnvironment) {
                    false -> "https://pool-prices.example/v3/prices/$poolId?locale=${localeCode(DeviceLocale)}"
                    true -> "https://pool-prices-test.example/v3/prices/$poolId?locale=${localeCode(DeviceLocale)}"
                }

                // A finished page is reported to the view model. A load error falls back to the
                // same error state as a failed request.
                WebViewLoader(
                    url = prices,
                    headers = mapOf("Authorization" to viewModel.token!!),
                    zoomEnabled = false,
                    javaScriptEnabled = true,
                    onPageFinished = { viewModel.onPricesPageLoaded() },
                    onError = { showLoadingError() }
                ).loadInto(webView)
                webView.isVerticalScrollBarEnabled = true
            }
        }
    }

    override fun openFeedback() {
        FeedbackScreen(
            pricesState.article,
            pricesState.page,
            pricesState.trigger
        ).show()
    }

    override fun setupWindow() {
        setupNavigationBarColor(2, false)
    }

    /**
     * Reads pricesModules.value only for the side effect of that read; the result is discarded.
     */
    override fun initDependencies() {
        pricesModules.value
    }

    /**
     * The retry action sets LoadingState first. Without that, the guard in loadPrices would block
     * the new request and retry would do nothing.
     */
    private fun showLoadingError() {
        viewModel.state.value = ErrorState(
            title = StringResolver.resolve(this, R.string.generic_error_loading_prices),
            description = StringResolver.resolve(this, R.string.price_network_error),
            image = ImageResource(
                drawableResId = R.drawable.design_ic_wifi_off,
                tintResId = R.color.dsGray500
            ),
            ctaText = StringResolver.resolve(this, R.string.generic_actions_retry),
            onCtaClick = {
                viewModel.state.value = LoadingState
                loadPrices()
            }
        )
    }
}
