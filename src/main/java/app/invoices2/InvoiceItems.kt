/*
 * Turns an InvoiceModel into a row of the invoices list: its creation date, its taxed price
 * formatted by PowerFormatter, and a coloured chip chosen by its state. Each state picks a chip
 * kind, an icon and a label string; the tints are composable lambdas, so their colours are read
 * from the current colour scheme when the chip is drawn, not when the row is built.
 */
package app.invoices2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImageResourceColored
import app.core2.AppGlobals
import app.drawing.toAnnotatedText
import app.invoice2.InvoiceViewModel
import app.model.InvoiceModel
import app.model.InvoiceState
import app.theme.ColorSchemeFactory
import app.ui.components3.InfoChipViewModel
import app.ui.components3.NegativeChipViewModel
import app.ui.components3.NeutralChipViewModel
import app.ui.components3.PositiveChipViewModel
import app.ui.components3.WarningChipViewModel
import app.util.helpers.PowerFormatter
import com.norvirio.android.R
import korlibs.time.format

/**
 * Status tints: positive for paid, negative for late and disputed, warning for pending, neutral
 * for refunded, processing and unknown.
 */
private val PaidTint: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.positive }
private val LateTint: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.negative }
private val PendingTint: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.warning }
private val NeutralTint: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.neutral }

/** A row of the invoices list: the creation date, the taxed price and the state's chip (OVERDUE shows like LATE). */
fun InvoiceModel.toInvoiceItem(): InvoiceViewModel {
    // Labels are read from the application's resources when the row is built.
    fun text(res: Int) = AppGlobals.getApplication().getString(res).toAnnotatedText()
    fun icon(drawable: Int, tint: @Composable () -> Color) = ComposeImageResourceColored(drawable, tint)
    // The when has no else, so a new InvoiceState does not compile until it gets a chip here.
    val chip = when (state) {
        InvoiceState.PROCEEDED -> PositiveChipViewModel(startIcon = icon(R.drawable.design_ic_check_circle_out, PaidTint), text = text(R.string.invoice_state_proceeded))
        InvoiceState.LATE, InvoiceState.OVERDUE -> NegativeChipViewModel(startIcon = icon(R.drawable.design_ic_alert_circle_out, LateTint), text = text(R.string.invoice_state_late))
        InvoiceState.DISPUTE -> NegativeChipViewModel(startIcon = icon(R.drawable.design_ic_close_circle_out, LateTint), text = text(R.string.invoice_state_dispute))
        // Pending reuses the paid check icon and differs only by the warning chip and tint.
        InvoiceState.PENDING -> WarningChipViewModel(startIcon = icon(R.drawable.design_ic_check_circle_out, PendingTint), text = text(R.string.invoice_state_pending))
        InvoiceState.REFUNDED -> InfoChipViewModel(startIcon = icon(R.drawable.design_ic_clock_out, NeutralTint), text = text(R.string.invoice_state_refunded))
        InvoiceState.PROCESSING -> NeutralChipViewModel(startIcon = icon(R.drawable.design_ic_clock_out, NeutralTint), text = text(R.string.invoice_state_processing))
        InvoiceState.UNKNOWN -> NeutralChipViewModel(startIcon = icon(R.drawable.design_ic_question_circle_out, NeutralTint), text = text(R.string.invoice_state_unknown))
    }
    return InvoiceViewModel(dateCreated.format("yyyy-MM-dd"), PowerFormatter.format(taxedPrice), chip)
}
