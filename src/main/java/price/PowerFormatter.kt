package price

import app.model.AmountModel
import java.text.NumberFormat
import java.util.Currency

/** Writes an amount with two decimals, followed by its currency symbol when asked. */
object PowerFormatter {
    fun formatPrice(amount: AmountModel, withCurrency: Boolean): String {
        val format = NumberFormat.getNumberInstance().apply { minimumFractionDigits = 2; maximumFractionDigits = 2 }
        val value = format.format(amount.value)
        return if (withCurrency) "$value ${Currency.getInstance(amount.currency).symbol}" else value
    }
}
