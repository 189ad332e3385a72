package price

import app.model.AmountModel
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

/** Writes an amount with two decimals, followed by its currency symbol when asked. */
object PowerFormatter {
    fun formatPrice(amount: AmountModel, withCurrency: Boolean): String {
        val format = NumberFormat.getNumberInstance().apply { minimumFractionDigits = 2; maximumFractionDigits = 2 }
        val value = format.format(amount.value)
        return if (withCurrency) "$value ${Currency.getInstance(amount.currency).symbol}" else value
    }

    /** [amount] with [fractionDigits] to [priceDecimalPositions] decimals, rounded by [roundingMode]. */
    fun format(amount: AmountModel, priceDecimalPositions: Int, hideCurrencySymbol: Boolean, roundingMode: RoundingMode, fractionDigits: Int): String {
        val format = NumberFormat.getNumberInstance().apply { minimumFractionDigits = fractionDigits; maximumFractionDigits = priceDecimalPositions; this.roundingMode = roundingMode }
        val value = format.format(amount.value.toBigDecimal())
        return if (hideCurrencySymbol) value else "$value ${Currency.getInstance(amount.currency).symbol}"
    }
}
