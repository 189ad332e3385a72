/*
 * Holds a pool's week of opening slots and carries it in a Parcel. byDay fixes the
 * Monday-to-Sunday order that writeToParcel relies on. The creator relies on the same order,
 * because the seven lists are written and read back by position alone.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import korlibs.time.DayOfWeek

/**
 * Opening hours of a pool for each day of the week; a day without slots is closed.
 */
data class Schedule(
    val monday: List<ScheduleModel> = emptyList(),
    val tuesday: List<ScheduleModel> = emptyList(),
    val wednesday: List<ScheduleModel> = emptyList(),
    val thursday: List<ScheduleModel> = emptyList(),
    val friday: List<ScheduleModel> = emptyList(),
    val saturday: List<ScheduleModel> = emptyList(),
    val sunday: List<ScheduleModel> = emptyList()
) : Parcelable {

    /** The slots of each day, Monday first. */
    fun byDay(): Map<DayOfWeek, List<ScheduleModel>> = linkedMapOf(
        DayOfWeek.Monday to monday,
        DayOfWeek.Tuesday to tuesday,
        DayOfWeek.Wednesday to wednesday,
        DayOfWeek.Thursday to thursday,
        DayOfWeek.Friday to friday,
        DayOfWeek.Saturday to saturday,
        DayOfWeek.Sunday to sunday
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // linkedMapOf keeps insertion order, so the values come out Monday first. An unordered map
        // could write the days out of sequence.
        byDay().values.forEach { dest.writeTypedList(it) }
    }

    class ScheduleCreator : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            // Each call reads the next typed list from the parcel. Kotlin evaluates the seven
            // arguments left to right, so the lists land on Monday through Sunday in order.
            fun day() = parcel.createTypedArrayList(ScheduleModel.CREATOR)!!
            return Schedule(day(), day(), day(), day(), day(), day(), day())
        }

        override fun newArray(size: Int): Array<Schedule?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = ScheduleCreator()
    }
}
