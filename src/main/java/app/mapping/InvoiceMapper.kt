/*
 * Converts an invoice entity into an InvoiceModel; InvoiceMapper.toInvoice only delegates to the
 * extension function, so both paths give the same result.
 */
package app.mapping

import app.model.InvoiceModel
import app.model.InvoiceState
import app.result.DateParser
import com.lorravo.multiplatform.api.apis.community.entities.InvoiceEntity
import java.util.Locale
import korlibs.time.DateFormat
import korlibs.time.DateTime

object InvoiceMapper { fun toInvoice(entity: InvoiceEntity): InvoiceModel = entity.toInvoice() }

fun InvoiceEntity.toInvoice(): InvoiceModel {
    val upperStatus = state.uppercase(Locale.ROOT)
    // Upper-casing with the root locale makes the match ignore letter case; text that matches no
    // enum name becomes UNKNOWN.
    val invoiceStatus = InvoiceState.values().firstOrNull { it.name == upperStatus }
        ?: InvoiceState.UNKNOWN
    // The amount is truncated to an integer, so 10.9 becomes 10.
    val totalAmount = price.toDouble().toInt()
    // The PDF link gets the default locale's language appended, e.g. &lang=fr.
    return InvoiceModel(
        id = id,
        dateCreated = DateTime(DateParser.parseDate(dateCreated, DateFormat.FORMAT1)),
        taxedPrice = totalAmount,
        state = invoiceStatus,
        paymentError = paymentError,
        paymentUrl = paymentURL,
        url = pdfURL + "&lang=${Locale.getDefault().language}"
    )
}
