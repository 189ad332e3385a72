/*
 * Hosts an invoice's details screen: the route arguments carry the invoice, which seeds
 * InvoiceDetailsViewModel, and the screen calls back into this activity as its InvoiceListener.
 * Back clicks go to onBackRequested, the pay button opens the payment URL in a web view, and a
 * document view receives the PDF once it has downloaded.
 */
package app.invoice

import android.os.Environment
import androidx.compose.runtime.Composable
import app.core2.TransitionAnim
import app.dialogs.BaseActivity
import app.document.DocumentView
import app.session.UserSession
import app.web.PaymentConfig
import com.norvirio.android.R
import destination.WebViewDestination
import download.downloadFile
import navigation.Navigator
import navigation.routeArgs
import okhttp3.Headers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.InvoiceDetailsRoute
import java.io.File

/** The host of an invoice's details (`InvoiceDetailsRoute`): [InvoiceScreen] over [InvoiceDetailsViewModel]. */
class InvoiceActivity : BaseActivity(), InvoiceListener {

    private val args: InvoiceDetailsRoute.Args by routeArgs(this, InvoiceDetailsRoute)

    /**
     * Built on first access with the route's invoice and its id as a string; the view model shows
     * the invoice at once and reloads it by that id.
     */
    private val invoiceViewModel: InvoiceDetailsViewModel by viewModel {
        parametersOf(args.invoice, args.invoice.id.toString())
    }

    private val invoiceContent: @Composable () -> Unit by lazyOf(
        @Composable { InvoiceScreen(this@InvoiceActivity, presenter()) }
    )

    override fun composeContent(): @Composable () -> Unit = invoiceContent

    override fun presenter(): InvoiceDetailsViewModel = invoiceViewModel

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideRight

    override fun onBackClick() = onBackRequested()

    override fun onBack() = onBackRequested()

    override fun onSubmitted() = Unit

    /** The pay button of a late invoice: its payment page opens in the web view. */
    override fun onRetryClick() {
        // Nothing happens while the invoice or its payment URL is missing.
        val url = invoiceViewModel.invoice.value?.paymentUrl ?: return
        Navigator.get(this).navigate(WebViewDestination, WebViewDestination.Args(PaymentConfig(url), "redirect_status=", getString(R.string.pay_now), false))
    }

    /** The invoice's PDF, downloaded with the user's token into the app's Downloads folder, is shown in [view]. */
    override fun bindView(view: DocumentView) {
        val invoice = invoiceViewModel.invoice.value ?: return
        // The name is "pdf-" plus the invoice id, so invoice 42 is written to pdf-42 and each
        // download of it uses the same path.
        val outputFile = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "pdf-" + invoice.id)
        // With no access token, no Authorization header is sent.
        val headers = UserSession.accessToken?.let { Headers.headersOf("Authorization", it) }
        downloadFile(
            url = invoice.url,
            filename = outputFile,
            headers = headers,
            onFailed = {},
            onResponded = { runOnUiThread { view.showFile(outputFile) } },
        )
    }
}
