package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.drawing.ifNoNulls
import app.model.Schedule
import app.model.ScheduleModel
import parsing.parseTime
import time.Distance2
import time.SlotRange
import time.Utf8Charset

/**
Represents a collection of working hours for specific days.

This data class stores schedules for multiple days that share the same time slots.

@property days The days this schedule applies to.
@property openingTime The start time of the first time slot.
@property closingTime The end time of the first time slot.
@property openingTime2 The start time of the optional second time slot.
@property closingTime2 The end time of the optional second time slot.
@property isAlwaysOpen A flag indicating if this schedule represents 24/7 availability.
*/
data class DaySchedule(
    val days: List<SlotRange>,
    val openingTime: Double,
    val closingTime: Double,
    val openingTime2: Distance2?,
    val closingTime2: Distance2?,
    val isAlwaysOpen: Boolean,
) : Parcelable {
    /**
     * Converts this `DaySchedule` into a [Schedule] where all seven days share
     * the time slots stored in this instance.
     *
     * If [isAlwaysOpen] is true, every day runs from 00:00 to 23:59.
     * Otherwise every day gets the first slot and, when both second times are set,
     * the second slot as well.
     *
     * @return A new [Schedule] instance with the same slots for all 7 days.
     * @see Schedule
     * @see ScheduleModel
     */
    fun toHours(): Schedule {
        return if (isAlwaysOpen) {
            val time = Utf8Charset.timeParser
            val begin = time.parseTime("00:00")
            val end = time.parseTime("23:59")

            val calendar = listOf(ScheduleModel(begin, end))

            // The same list instance is shared by all seven days.
            Schedule(calendar, calendar, calendar, calendar, calendar, calendar, calendar)
        } else {
            // The second slot is added only when both of its times are present; with one missing,
            // the day has a single slot.
            val secondHours = arrayOf(openingTime2, closingTime2).ifNoNulls {
                ScheduleModel(this[0].value, this[1].value)
            }

            // listOfNotNull drops the absent second slot, so the calendar holds one or two
            // entries.
            val calendar = listOfNotNull(ScheduleModel(openingTime, closingTime), secondHours)

            Schedule(calendar, calendar, calendar, calendar, calendar, calendar, calendar)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. The day count comes first so the loop knows how many names follow.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<SlotRange>(size).apply {
                for (i in 0 until size) {
                    // Days travel as enum names, so a renamed constant makes valueOf throw on data
                    // written before the rename.
                    this += SlotRange.valueOf(parcel.readString()!!)
                }
            }
        },
        (parcel.readSerializable() as Distance2).value,
        (parcel.readSerializable() as Distance2).value,
        parcel.readSerializable() as Distance2?,
        parcel.readSerializable() as Distance2?,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(out: Parcel, n: Int) {
        out.run {
            writeInt(days.size)
            days.forEach {
                writeString(it.name)
            }
            // The first-slot times are plain doubles, so they are wrapped in Distance2 to share
            // the serializable path with the nullable second-slot times.
            writeSerializable(Distance2(openingTime))
            writeSerializable(Distance2(closingTime))
            writeSerializable(openingTime2)
            writeSerializable(closingTime2)
            // Stored as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (isAlwaysOpen) 1 else 0)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is DaySchedule -> false
            days != other.days -> false
            // compareTo is used instead of == on Double, so NaN equals NaN and 0.0 differs from
            // -0.0, matching Double.hashCode below.
            openingTime.compareTo(other.openingTime) != 0 -> false
            closingTime.compareTo(other.closingTime) != 0 -> false
            openingTime2 != other.openingTime2 -> false
            closingTime2 != other.closingTime2 -> false
            else -> isAlwaysOpen == other.isAlwaysOpen
        }
    }

    override fun hashCode(): Int {
        // Follows the data-class hash pattern; 1231 and 1237 are the Boolean hash values, so equal
        // instances hash equally.
        return (((((days.hashCode() * 31 + openingTime.hashCode()) * 31
            + closingTime.hashCode()) * 31
            + openingTime2.hashCode()) * 31
            + closingTime2.hashCode()) * 31
            + if (isAlwaysOpen) 1231 else 1237)
    }

    override fun toString() = buildString {
        // The label printed here differs from the class name.
        append("SchedulesViewModel(")
        append("days=")
        append(days)
        append(", openingTime=")
        append(Distance2(openingTime))
        append(", closingTime=")
        append(Distance2(closingTime))
        append(", openingTime2=")
        append(openingTime2)
        append(", closingTime2=")
        append(closingTime2)
        append(", isAlwaysOpen=")
        append(isAlwaysOpen)
        append(")")
    }

    companion object CREATOR : Parcelable.Creator<DaySchedule> {
        override fun createFromParcel(parcel: Parcel) = DaySchedule(parcel)

        override fun newArray(size: Int) = arrayOfNulls<DaySchedule>(size)
    }
}
