/*
 * Hosts the invoices list as a Compose dialog activity: it draws the screen from its view model,
 * answers the list's callbacks itself, and turns a tapped row back into its invoice through the
 * view model's loaded list before opening that invoice's details.
 */
package app.invoices2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import app.theme.lazyColorScheme
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import routes.InvoiceDetailsRoute

/** The host of the invoices list (`app.route.NoticeRoute`): its screen over [InvoicesViewModel]; a row opens its invoice's details. */
class InvoicesActivity : BaseComposeDialog(), InvoicesCallbacks {

    private val invoicesViewModel by viewModel<InvoicesViewModel>()

    override val dialogContent: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        InvoicesScreen.invoicesContent(invoicesViewModel, this)
    }

    override val backgroundColor: @Composable () -> Color = { lazyColorScheme.current.colors().primary.main }

    override fun presenter(): DialogComposeView = invoicesViewModel

    override fun onBack() = finish()

    override fun onInvoiceClick(position: Int) {
        // The position indexes the raw invoice list; the rows shown are mapped from that same list
        // in the same order, so a row's position points at its own invoice.
        val invoice = invoicesViewModel.invoices.value[position]
        Navigator.get(this).navigate(InvoiceDetailsRoute, InvoiceDetailsRoute.Args(invoice), false)
    }

    override fun onLoadMore() = invoicesViewModel.loadMore()
}

/** Opens the invoices list. */
object InvoicesIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, InvoicesActivity::class.java)
}
