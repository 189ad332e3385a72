package app.mapping

import app.model.PromotionModel
import app.result.parseDateWithOffset
import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolPromotionEntity
import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.Month
import korlibs.time.TimeSpan
import korlibs.time.days
import korlibs.time.milliseconds

/**
 * Returns null when the current time falls outside the promotion's start and adjusted end, both
 * inclusive.
 */
fun PoolPromotionEntity.toPromotion(): PromotionModel? {
    val now = DateTime.fromUnixMillis(System.currentTimeMillis()).a
    val startDate = start.parseDateWithOffset(DateFormat.FORMAT1).a()
    val endDateWithOffset = end.parseDateWithOffset(DateFormat.FORMAT1)
    // The promotion ends at the last millisecond of the day before its end date
    val dayBefore = DateTime(endDateWithOffset.a).add(0, -1.days)
    val year = DateTime(dayBefore).yearInt
    val month = Month.a_2.b(DateTime(dayBefore).month1)
    val day = DateTime(dayBefore).dayOfMonth
    val dayStart = DateTime.a_2.a(year, month.a, day)
    // Adds 23:59:59 plus 999 ms to the day start, so the end is the last millisecond of that day,
    // in the end date's offset.
    val endDate = (DateTime(DateTime.a_2.e(23, 59, 59) + dayStart + 999) + endDateWithOffset.b.milliseconds)

    return if (now in startDate..endDate) PromotionModel(
        id = id,
        start = startDate,
        end = endDate,
        individualAmount = individualAmount
    ) else null
}
