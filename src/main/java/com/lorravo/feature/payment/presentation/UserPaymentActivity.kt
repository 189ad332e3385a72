/*
 * Hosts a payment screen inside a Compose dialog host, with PaymentViewModel2 as its presenter and
 * this activity as the screen's PaymentListener. The floating button opens a web view for the view
 * model's payment config. When a page the web view renders signals a successful redirect, the
 * activity waits briefly and then asks the view model to check the payment state again. Going back
 * or submitting closes the activity.
 */
package com.lorravo.feature.payment.presentation

import androidx.compose.runtime.Composable
import app.util.helpers.openUrl
import com.norvirio.android.R
import destination.WebViewDestination
import utils.ScreenUtils
import app.di3.BaseComposeDialog
import androidx.lifecycle.lifecycleScope
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment3.PaymentListener
import app.payment3.showPaymentScreen as PaymentScreen
import app.payment3.PaymentViewModel2
import app.pool.di.PoolModules as paymentModules
import app.dialogs.DialogComposeView as BaseComposeView
import text.Strings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core2.TransitionAnim

class UserPaymentActivity : BaseComposeDialog(), PaymentListener {

    private val paymentViewModel: PaymentViewModel2 by viewModel()

    /**
     * lazyOf wraps a value that already exists, so this lambda is built once with the activity;
     * paymentViewModel is only read when the lambda is composed.
     */
    private val paymentContent: @Composable () -> Unit by lazyOf(
        @Composable { PaymentScreen(paymentViewModel, this@UserPaymentActivity) }
    )

    override val transitions: TransitionAnim
        get() = TransitionAnim.orDefault(TransitionAnim.slideUp)

    /**
     * Full screen is used only on tablets; other devices get the host's non-full-screen layout.
     */
    override fun isFullScreen(): Boolean =
        ScreenUtils.isTablet()

    override fun presenter(): BaseComposeView {
        return paymentViewModel
    }

    override val contentComposable: @Composable () -> Unit
        get() = paymentContent

    override fun initViews() {
        // The value is read and then discarded, so any effect here comes only from reading
        // paymentModules.value.
        paymentModules.value
    }

    override fun buttonHelpClick() {
        openUrl(this, "https://support.example")
    }

    override fun onFabClick() {
        val paymentConfig = paymentViewModel.paymentConfig
        // With no payment config yet, the button does nothing.
        if (paymentConfig != null) {
            Navigator.from(this).navigate(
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

                    // This is a substring match on the rendered URL, so
                    // "...?redirect_status=succeeded" triggers a recheck and
                    // "redirect_status=failed" does not. The coroutine runs in lifecycleScope, so
                    // it is cancelled if the activity is destroyed during the 1000 ms wait.
                    override fun onPageRender(url: String) {
                        if (url.contains("redirect_status=succeeded")) {
                            lifecycleScope.launch { delay(1000)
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

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    companion object {
    }
}
