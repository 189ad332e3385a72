package app.model

import android.os.Parcel
import android.os.Parcelable
import korlibs.time.DateTime

/**
 * Parcelable promotion. The two dates are Doubles written through DateTime, not as raw doubles.
 */
class PromotionModel(
        /** Unique ID */
        val id: Long,

        /** Timestamp corresponding to the beginning of the promotion */
        val startDate: Double,

        /** Timestamp corresponding to the end of the promotion */
        val endDate: Double,

        /** % decrease wrt the original price */
        val percentage: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // Each date is boxed in DateTime and written as a Serializable. createFromParcel must cast
        // back to DateTime and read unixMillis in the same order: start first, then end.
        dest.writeSerializable(DateTime(startDate))
        dest.writeSerializable(DateTime(endDate))
        dest.writeLong(percentage)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PromotionModel> = object : Parcelable.Creator<PromotionModel> {
            // The read order is id, start, end, percentage. It must mirror writeToParcel exactly,
            // or every later field is misread.
            override fun createFromParcel(source: Parcel): PromotionModel = PromotionModel(
                    source.readLong(),
                    (source.readSerializable() as DateTime).unixMillis,
                    (source.readSerializable() as DateTime).unixMillis,
                    source.readLong()
            )

            override fun newArray(size: Int): Array<PromotionModel?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionModel) return false

        if (id != other.id) return false
        // The dates are compared as DateTime values, not as raw Doubles. Any change to how dates are
        // compared here must keep hashCode consistent with it.
        if (!(DateTime(startDate) == DateTime(other.startDate))) return false
        if (!(DateTime(endDate) == DateTime(other.endDate))) return false
        if (percentage != other.percentage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + percentage.hashCode()
        return result
    }

    override fun toString(): String {
        // The dates are rendered through DateTime.toString, not their raw Double value.
        return "PromotionModel(id=$id, startDate=${DateTime(startDate).toString()}, endDate=${DateTime(endDate).toString()}, percentage=$percentage)"
    }

}
