/*
 * Holds an opening and a closing time of day as Duration values and parcels them as two serialized
 * objects in that order. isLongSchedule measures the absolute span between them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.time.Duration

data class ScheduleModel(val openingTime: Duration, val closingTime: Duration) : Parcelable {

    /** Times of day in milliseconds since midnight. */
    constructor(openingTime: Double, closingTime: Double) : this(Duration(openingTime), Duration(closingTime))

    // True when the gap between opening and closing exceeds 23h40
    fun isLongSchedule(): Boolean {
        // Subtracting the smaller from the larger makes the order irrelevant. Opening 00:00 and
        // closing 23:50 give 23h50, which is above the limit, so the result is true. Exactly 23h40
        // gives false because the comparison is strict.
        var difference = if (openingTime < closingTime) {
            closingTime - openingTime
        } else {
            openingTime - closingTime
        }
        return difference > (Duration.hours(23) + Duration.minutes(40))
    }

    class ScheduleModelCreator : Parcelable.Creator<ScheduleModel> {
        override fun createFromParcel(parcel: Parcel): ScheduleModel {
            // These casts throw if the parcel holds anything other than a Duration at these
            // positions.
            return ScheduleModel(
                openingTime = (parcel.readSerializable() as Duration),
                closingTime = (parcel.readSerializable() as Duration)
            )
        }

        override fun newArray(size: Int): Array<ScheduleModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(openingTime)
        dest.writeSerializable(closingTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleModel> = ScheduleModelCreator()
    }
}
