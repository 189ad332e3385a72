/*
 * Holds a schedule card's arguments and, when invoked with a composer, passes them to
 * ScheduleComponents.scheduleCard in that function's order, which differs from this constructor's
 * order.
 */
package app.schedule

import app.model2.DaySchedule

import z0.l2_2
import korlibs.time.DayOfWeek

class ScheduleEditorWrapper(
    val schedules: List<DaySchedule>,
    val schedule: DaySchedule,
    val onDayClick: (DayOfWeek) -> Unit,
    val onEnabledChange: (Boolean) -> Unit,
    val onOpenChange: (Boolean) -> Unit,
    val onCreateSchedule: () -> Unit,
    val onCheckedChange: (Boolean) -> Unit,
    val onDeleteClick: () -> Unit,
    val changedFlags: Int
) : Function2<z0.j_2, Int, Unit> {
    override fun invoke(composer: z0.j_2, unused: Int) {
        // The incoming Int is ignored; changedFlags with its lowest bit set (6 becomes 7) goes
        // through l2_2.a and becomes the last argument.
        val compoundKeyHash = l2_2.a(changedFlags or 1)
        ScheduleComponents.scheduleCard(
            schedules,
            schedule,
            onDayClick,
            onEnabledChange,
            onOpenChange,
            onCreateSchedule,
            onCheckedChange,
            onDeleteClick,
            composer,
            compoundKeyHash
        )
    }
}
