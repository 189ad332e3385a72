/*
 * Converts schedule entities into ScheduleModel opening and closing times, and groups pool
 * schedules into a weekly Schedule by day name.
 */
package app.mapping

import app.model.Schedule
import app.model.ScheduleModel
import app.util.helpers.nullIfBlank
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ScheduleEntity
import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolScheduleEntity
import parsing.parseTime
import time.Utf8Charset

fun ScheduleEntity.toLatLng(): ScheduleModel? {
    // An entry whose dateDeleted is still non-null after nullIfBlank maps to null instead of a
    // model.
    return if (dateDeleted?.nullIfBlank() != null) {
        null
    } else {
        // when the primary charset cannot be read, the fallback one is used
        ScheduleModel(
            Utf8Charset.timeParser.parseTime(openingTime),
            Utf8Charset.timeParser.parseTime(closingTime)
        )
    }
}

fun PoolScheduleEntity.toPoolLatLng(): ScheduleModel {
    val start = Utf8Charset.timeParser.parseTime(openingTime)
    val end = Utf8Charset.timeParser.parseTime(closingTime)
    return ScheduleModel(start, end)
}

fun List<PoolScheduleEntity>.toWeeklySchedule(): Schedule {

    // Keeps only entries whose day matches exactly, in list order. A value such as "Monday"
    // matches no day, and a day without entries gets an empty list.
    fun scheduleForDay(day: String) =
        filter { it.day == day }.map { it.toPoolLatLng() }

    return Schedule(
        monday = scheduleForDay("MONDAY"),
        tuesday = scheduleForDay("TUESDAY"),
        wednesday = scheduleForDay("WEDNESDAY"),
        thursday = scheduleForDay("THURSDAY"),
        friday = scheduleForDay("FRIDAY"),
        saturday = scheduleForDay("SATURDAY"),
        sunday = scheduleForDay("SUNDAY")
    )
}
