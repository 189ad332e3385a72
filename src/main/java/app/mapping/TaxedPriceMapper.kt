/*
 * Converts a taxed price component into a PriceComponent whose percent is the component's value
 * divided by the total's value, with no scaling by 100.
 */
package app.mapping

import app.amount.toAmount
import app.charge.model.PriceComponent
import app.model.AmountModel
import com.lorravo.multiplatform.api.apis.charge_simulator.entities.TaxedPriceComponentEntity

fun TaxedPriceComponentEntity.toPriceComponent(title: String, total: AmountModel): PriceComponent {
    val amount = price.toAmount()
    return PriceComponent(
        title = title,
        amountModel = amount,
        percent = amount.value / total.value
    )
}
