package app.mapping

import app.model.PromotionModel
import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolPromotionEntity
import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.days
import korlibs.time.parse

/**
 * Returns null when the current time falls outside the promotion's start and adjusted end, both
 * inclusive.
 */
fun PoolPromotionEntity.toPromotion(): PromotionModel? {
    val now = DateTime.now()
    val start = DateFormat.FORMAT1.parse(startDate).utc
    val endDateWithOffset = DateFormat.FORMAT1.parse(endDate)
    // The promotion ends at the last millisecond of the day before its end date
    val dayBefore = endDateWithOffset.local - 1.days
    // 23:59:59 plus 999 ms of that day, so the end is the last millisecond of that day,
    // in the end date's offset.
    val end = DateTime(dayBefore.yearInt, dayBefore.month1, dayBefore.dayOfMonth, 23, 59, 59, 999) - endDateWithOffset.offset.time

    return if (now in start..end) PromotionModel(
        id = id,
        startDate = start.unixMillisDouble,
        endDate = end.unixMillisDouble,
        percentage = percentage
    ) else null
}
