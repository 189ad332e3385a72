package app.mapping

import app.amount.amountOf
import app.labels.PaymentErrorLabels
import app.model.InvoiceModel
import app.model.InvoiceStatus
import app.result.parseDate
import app.result.toLocalizedString
import com.lorravo.multiplatform.api.apis.community.entities.InvoiceEntity
import java.util.Locale
import korlibs.time.DateFormat
import korlibs.time.DateTime

fun InvoiceEntity.toInvoice(): InvoiceModel {
    // Status matching ignores case by uppercasing with the root locale, so the result does not
    // depend on the device language.
    val upperStatus = status.uppercase(Locale.ROOT)
    val invoiceStatus = InvoiceStatus.values().firstOrNull { it.name == upperStatus }
        ?: InvoiceStatus.UNKNOWN
    // The due date is the invoice date shifted by the default period.
    val dueDate = DateTime(date.parseDate(DateFormat.FORMAT1)).add(0, InvoiceModel.defaultPeriod)
    // The amount is truncated to an integer, so 10.9 becomes 10 and fails the above-10 test.
    val totalAmount = amountOf(amount.toInt())
    // Late invoices past their due period and above 10 are in recovery
    val overdue = dueDate.compareTo(System.currentTimeMillis().toDouble()) <= 0 &&
        invoiceStatus == InvoiceStatus.LATE && totalAmount.value > 10f
    return InvoiceModel(
        id = id,
        date = date.parseDate(DateFormat.FORMAT1),
        totalAmount = totalAmount,
        status = if (overdue) InvoiceStatus.RECOVERY else invoiceStatus,
        label = label,
        pdfURL = pdfUrl + "&lang=${Locale.getDefault().language}",
        errorMessage = when (invoiceStatus) {
            // Only PROCEEDED invoices carry an error message; among them a null code gives no
            // message and unknown codes get the generic text.
            InvoiceStatus.PROCEEDED -> when (errorCode) {
                "insufficient_funds" -> PaymentErrorLabels.insufficientFunds.toLocalizedString()
                "expired_card" -> PaymentErrorLabels.expiredCard.toLocalizedString()
                null -> null
                else -> PaymentErrorLabels.genericError.toLocalizedString()
            }
            else -> null
        },
        pdfName = "$reference.pdf",
        referenceId = reference
    )
}
