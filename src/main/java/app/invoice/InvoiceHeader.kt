/*
 * Draws the invoice screen's header: a centred top bar whose back button calls the listener, then
 * the invoice's taxed price beneath it.
 */
package app.invoice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.InvoiceModel
import app.theme.lazyColorScheme
import app.ui.bars.TopBar
import app.ui2.Typography
import app.util.helpers.PowerFormatter
import korlibs.time.format
import navigation.BackButton

/** The invoice screen's bar: the back button, the invoice's date as its title, and its amount below, in the negative colour while its payment is overdue. */
@Composable
fun InvoiceHeader(viewModel: InvoiceViewModel, listener: InvoiceListener, invoice: InvoiceModel?) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The title is the creation date in year-month-day form, or empty while there is no
        // invoice.
        TopBar(
            modifier = Modifier.fillMaxWidth(),
            title = invoice?.dateCreated?.format("yyyy-MM-dd").orEmpty(),
            centerTitle = true,
            navigationIcon = { BackButton(onClick = listener::onBackClick) },
        )
        // The price line is left out entirely until an invoice is present.
        if (invoice != null) {
            // Overdue follows isPaymentOverdue, meaning LATE or OVERDUE; the price then takes the
            // negative status colour, otherwise the primary text colour.
            val status = lazyColorScheme.current.text
            Text(
                text = PowerFormatter.format(invoice.taxedPrice),
                color = if (viewModel.isPaymentOverdue) status.status.negative else status.primary,
                style = Typography.typographySet.title1,
            )
        }
    }
}
