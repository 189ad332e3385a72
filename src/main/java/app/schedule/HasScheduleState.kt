/*
 * Gives screen models a shared, mutable flow of per-day schedules to update.
 */
package app.schedule

import app.model2.DaySchedule
import kotlinx.coroutines.flow.MutableStateFlow
import screen.ScreenModel

interface HasScheduleState: ScreenModel {
    val scheduleState: MutableStateFlow<List<DaySchedule>>
}
