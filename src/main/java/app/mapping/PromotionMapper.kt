package app.mapping

import app.model.PromotionModel
import app.result.parseDateWithOffset
import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolPromotionEntity

/**
 * Returns null when the current time falls outside the promotion's start and adjusted end, both
 * inclusive.
 */
fun PoolPromotionEntity.toPromotion(): PromotionModel? {
    val now = u00.c_2.m(System.currentTimeMillis()).a
    val startDate = start.parseDateWithOffset(u00.g_2.h).a()
    val endDateWithOffset = end.parseDateWithOffset(u00.g_2.h)
    // The promotion ends at the last millisecond of the day before its end date
    val dayBefore = u00.c_2.a(endDateWithOffset.a, 0, -u00.q_2.a_2.a(1))
    val year = u00.c_2.t(dayBefore)
    val month = u00.l_2.a_2.b(u00.c_2.p(dayBefore))
    val day = u00.c_2.i(dayBefore)
    val dayStart = u00.c_2.a_2.a(year, month.a, day)
    // Adds 23:59:59 plus 999 ms to the day start, so the end is the last millisecond of that day,
    // in the end date's offset.
    val endDate = u00.c_2.w(
        u00.c_2.a_2.e(23, 59, 59) + dayStart + 999,
        u00.q_2.a_2.c(endDateWithOffset.b)
    )

    return if (now in startDate..endDate) PromotionModel(
        id = id,
        start = startDate,
        end = endDate,
        individualAmount = individualAmount
    ) else null
}
