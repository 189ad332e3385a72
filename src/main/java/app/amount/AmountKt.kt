package app.amount

import app.model.AmountModel
import com.lorravo.multiplatform.api.apis.billy.entities.AmountCentsEntity

/** The amount in the currency's main unit: 1250 cents give 12.5. */
fun AmountCentsEntity.toAmount(): AmountModel = AmountModel(currency = currency, value = amount / 100f)
