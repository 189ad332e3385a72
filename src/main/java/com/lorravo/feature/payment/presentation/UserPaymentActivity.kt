package com.lorravo.feature.payment.presentation

import androidx.compose.runtime.Composable
import browser.openUrl
import com.norvirio.android.R
import destination.WebViewDestination
import utils.ScreenUtils
import app.di3.BaseComposeDialog
import helpers.scheduleDelayed
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment3.PaymentListener
import app.payment3.PaymentScreen
import app.payment3.PaymentViewModel2
import paymentdi.paymentModules
import app.dialogs.BaseComposeView
import text.Strings
import timing.Delay
import app.core2.TransitionAnim

class UserPaymentActivity : BaseComposeDialog(), PaymentListener {

    private val paymentViewModel: PaymentViewModel2 by viewModel()

    /**
     * The composable is built once per activity and returned by every read of contentComposable.
     */
    private val paymentContent: @Composable () -> Unit by lazyOf(
        @Composable { PaymentScreen(paymentViewModel, this@UserPaymentActivity) }
    )

    override val transitions: TransitionAnim
        get() = TransitionAnim.Presets.of(TransitionAnim.Presets.default())

    /**
     * The screen is full screen on tablets only.
     */
    override val isFullScreen: Boolean
        get() = ScreenUtils.isTablet

    override fun getPresenter(): BaseComposeView {
        return paymentViewModel
    }

    override val contentComposable: (@Composable () -> Unit)?
        get() = paymentContent

    override fun injectDependencies() {
        // Reading the lazy module set's value is what loads the modules; the result itself is not
        // used.
        paymentModules.value
    }

    override fun onSupportClick() {
        openUrl(this, "https://support.example")
    }

    override fun onFabClick() {
        val paymentConfig = paymentViewModel.paymentConfig
        // Without a payment configuration, the button does nothing.
        if (paymentConfig != null) {
            Navigator.from(this).open(
                WebViewDestination,
                WebViewDestination.Args(
                    paymentConfig,
                    "redirect_status=",
                    Strings.get(this, R.string.user_payment_mean),
                    false
                ),
                object : WebViewDestination.Listener {
                    override fun onPageRemap() {
                    }

                    override fun onFailed() {
                    }

                    override fun onPageRender(url: String) {
                        // Only a rendered URL carrying the succeeded redirect status starts a
                        // state check; any other status leaves the screen as it is.
                        if (url.contains("redirect_status=succeeded")) {
                            // The check runs one second after the page renders, not at once, and
                            // it runs again for every matching render.
                            scheduleDelayed(Delay.seconds(1)) {
                                paymentViewModel.checkPaymentState()
                            }
                        }
                    }

                    override fun onOpenApp() {
                    }
                },
                false
            )
        }
    }

    companion object {
    }
}
