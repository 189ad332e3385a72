package app.util.helpers

import app.model.AmountModel

/** Writes an invoice price, given in euro cents, with its currency. */
object PowerFormatter {
    fun format(cents: Int) = price.PowerFormatter.formatPrice(AmountModel("EUR", cents / 100f), true)
}
