package app.price

import app.model.AmountModel
import price.PowerFormatter

/** The amount with two decimals, and its currency symbol when [withCurrency]. */
fun AmountModel.formatPrice(withCurrency: Boolean): String = PowerFormatter.formatPrice(this, withCurrency)
