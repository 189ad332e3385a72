/*
 * Checks that toPromotion sets a promotion's end, in epoch milliseconds, to one millisecond before
 * the end date's midnight in the end date's own offset.
 */
package app.mapping

import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolPromotionEntity
import korlibs.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class PromotionMapperTest {
    @Test
    fun promotionEndsAtTheLastMillisecondOfTheDayBeforeItsEndDateInThatDatesOffset() {
        // Midnight at +02:00 is 22:00 UTC on the 31st, so one millisecond earlier is the
        // 21:59:59.999 UTC built below; toPromotion returns a nullable value.
        val promotion = PoolPromotionEntity(1, "2020-01-01T00:00:00+02:00", "2099-01-01T00:00:00+02:00", 10).toPromotion()!!
        // 2098-12-31 23:59:59.999 at +02:00
        assertEquals(DateTime(2098, 12, 31, 21, 59, 59, 999).unixMillisDouble, promotion.endDate, 0.0)
    }
}
