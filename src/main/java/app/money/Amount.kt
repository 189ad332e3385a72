package app.money

import app.model.AmountModel

/** A price or balance read from the API, in euros. */
fun Float.toAmount(): AmountModel = AmountModel("EUR", this)
