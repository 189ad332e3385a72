/*
 * Checks that toPriceComponent turns a cents amount into units and records its share of a given
 * total.
 */
package app.mapping

import app.model.AmountModel
import com.lorravo.multiplatform.api.apis.billy.entities.AmountCentsEntity
import com.lorravo.multiplatform.api.apis.charge_simulator.entities.TaxedPriceComponentEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class TaxedPriceMapperTest {
    @Test
    fun priceComponentTakesCentsAndItsShareOfTheTotal() {
        // 250 cents is 2.5 EUR, and against a 10 EUR total that share is 0.25, a fraction rather
        // than a number out of 100.
        val component = TaxedPriceComponentEntity("energy", AmountCentsEntity(250, "EUR"))
            .toPriceComponent("Energy", AmountModel("EUR", 10f))
        assertEquals(2.5f, component.amountModel.value, 0f)
        assertEquals(0.25f, component.percent, 0f)
    }
}
