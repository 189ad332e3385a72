package app.mapping

import app.model.Schedule
import app.model.ScheduleModel
import app.result.DateFormatType
import app.result.DateParser
import app.util.helpers.nullIfBlank
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ScheduleEntity
import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolScheduleEntity
import encoding.Charset
import parsing.parseValue

/**
 * Returns null when dateDeleted holds any non-blank text, so deleted entries drop out. Both times
 * are parsed with the same charset choice.
 */
fun ScheduleEntity.toLatLng(): ScheduleModel? {
    return if (dateDeleted?.nullIfBlank() != null) {
        null
    } else {
        // when the primary charset cannot be read, the fallback one is used
        ScheduleModel(
            parseValue((try { Charset.primary } catch (e: Exception) { null }) ?: Charset.fallback, openingTime),
            parseValue((try { Charset.primary } catch (e: Exception) { null }) ?: Charset.fallback, closingTime)
        )
    }
}

fun PoolScheduleEntity.toPoolLatLng(): ScheduleModel {
    // Only the primary charset is tried here. Unlike toLatLng, there is no fallback if reading it
    // fails.
    val start = DateParser.parse(openingTime, listOf(Charset.primary), DateFormatType.DEFAULT)
    val end = DateParser.parse(closingTime, listOf(Charset.primary), DateFormatType.DEFAULT)
    return ScheduleModel(start.value, end.value)
}

fun List<PoolScheduleEntity>.toWeeklySchedule(): Schedule {

    // Day matching is exact and case-sensitive. Entries whose day is none of the seven names are
    // dropped, and several entries for one day keep their list order.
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
