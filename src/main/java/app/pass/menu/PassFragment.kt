package app.pass.menu

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.Presenter
import app.drawing.JsonUtils
import app.drawing.ShowListenerDialog
import app.koin.AppModules
import app.model.AbandonedCartOrderModel
import app.model.AuthenticatedTokenModel
import app.model.InvoiceModel
import app.model.OrderPassModel
import app.model.PaymentFailedOrderModel
import app.navigation.destinations.PassRoute
import app.route.SupportRoute
import app.route.TelreFenRoute
import app.session.UserSession
import app.usecases.EmptyCartFlatMapLatest
import app.usecases.GetUserPassUC
import app.usecases.RemoteConverterPair
import app.web.PaymentConfig
import com.norvirio.android.R
import destination.WebViewDestination
import emptypass.UserPassUpdater
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import navigation.Navigator
import navigation.routeArgs
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.PaymentRoute
import kotlin.coroutines.cancellation.CancellationException

/**
 * The pass page (PassRoute, built by NewPassInstance): the pass screen over the pass
 * view model, which takes the route's back flag, and the handlers of its status section's buttons.
 */
class PassFragment : BaseBottomSheetFragment(), CopyableScreen {

    private val args: PassRoute.PassArgs by routeArgs(PassRoute)
    private val viewModel: PassViewModel by viewModel { parametersOf(args.canGoBack) }

    private val content: @Composable () -> Unit = { ShowListenerDialog(viewModel, this) }

    override fun composeContent() = content

    override fun presenter(): Presenter = viewModel

    override fun onInitViews() {
        AppModules.loadModules()
    }

    override fun onBack() {
        activity?.onBackPressed()
    }

    /** A tap on the pass code copies it. */
    override fun onInputChanged(key: String) {
        JsonUtils.copy(requireContext(), key)
    }

    /** Pay the pass order: its payment page (an abandoned cart's, else a failed payment's). */
    override fun onBackClicked() {
        val order = (viewModel.getPassStateFlow().value?.pass as? OrderPassModel)?.order
        val url = (order as? AbandonedCartOrderModel)?.paymentURL ?: (order as? PaymentFailedOrderModel)?.paymentURL
        url?.let { openPayment(it, getString(R.string.pass_name)) }
    }

    /** Pay the late invoice on its payment page. */
    override fun onLinkClicked(event: InvoiceModel) {
        event.paymentUrl?.let { openPayment(it, getString(R.string.generic_pay_invoice)) }
    }

    /** Update the payment mean. */
    override fun onPrivacyClicked() {
        Navigator.from(this).navigate(PaymentRoute)
    }

    override fun contactSupport() {
        Navigator.from(this).navigate(SupportRoute.SUPPORT_ROUTE, SupportRoute.SupportArgs(null, 1L))
    }

    /** Activate: no file holds a pass activation call. */
    override fun onSubmitClicked() = Unit

    /** Order a new pass for a lost one: no file holds a reorder call. */
    override fun onForgotPasswordClicked() = Unit

    /**
     * Empty the abandoned cart: its order is cancelled, then the user's pass is loaded again; the
     * section's buttons show the wait meanwhile.
     */
    override fun onRegisterClicked() {
        val cart = (viewModel.getPassStateFlow().value?.pass as? OrderPassModel)?.order as? AbandonedCartOrderModel ?: return
        val orders: RemoteConverterPair = get()
        val passes: GetUserPassUC = get()
        val emptying = viewModel.isCartEmpty()
        emptying.value = true
        lifecycleScope.launch {
            runCatching {
                orders.converter.observeVehicles().take(1).transform<AuthenticatedTokenModel, Any?> { EmptyCartFlatMapLatest(orders, cart)(this, it) }.collect()
                UserPassUpdater(passes().first())
            }.onFailure {
                if (it !is CancellationException) Toast.makeText(requireContext(), it.localizedMessage ?: it.toString(), Toast.LENGTH_LONG).show()
            }
            emptying.value = false
        }
    }

    /** A remote charge in progress (in the rows' order, the oldest first) opens its charge screen. */
    override fun onHistoryItemClick(index: Int) {
        val charge = UserSession.getUser()?.activeRemoteCharges?.sortedWith(ChargePool())?.getOrNull(index) ?: return
        Navigator.from(this).navigate(TelreFenRoute.REMOTE_CHARGE_ROUTE, TelreFenRoute.TelreFenArgs(charge.sessionUid, charge, false))
    }

    private fun openPayment(url: String, title: String) {
        Navigator.from(this).navigate(WebViewDestination, WebViewDestination.Args(PaymentConfig(url), "redirect_status=", title, false))
    }
}
