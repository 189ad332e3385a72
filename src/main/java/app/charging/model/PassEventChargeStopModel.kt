/*
 * Describes a finished charge for a session with its start time, power and end time, and carries
 * it through Android Parcels. Both timestamps are held as Doubles and wrapped in DateTime for
 * comparison, hashing, printing and parcelling, while power is a plain double. The parcel order is
 * sessionUid, startDate, power, endDate. createFromParcel reads in exactly that order, so a change
 * on one side needs the same change on the other.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

class PassEventChargeStopModel(
    override val sessionUid: String,
    val startDate: Double,
    val power: Double,
    val endDate: Double,
) : SessionEvent {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other !is PassEventChargeStopModel -> {
                false
            }

            sessionUid != other.sessionUid -> {
                false
            }

            DateTime(value = startDate) != DateTime(value = other.startDate) -> {
                false
            }

            // Double compareTo counts NaN equal to NaN and separates 0.0 from -0.0, matching what
            // power.hashCode does.
            power.compareTo(other = other.power) != 0 -> {
                false
            }

            DateTime(value = endDate) != DateTime(value = other.endDate) -> {
                false
            }

            else -> {
                true
            }
        }
    }

    override fun hashCode(): Int {
        var result = 0

        result = 31 * result + sessionUid.hashCode()
        result = 31 * result + DateTime(value = startDate).hashCode()
        result = 31 * result + power.hashCode()
        // With field hashes s, a, p, e the result is ((s*31 + a)*31 + p)*31 + e, with Int overflow
        // wrapping silently.
        result = 31 * result + DateTime(value = endDate).hashCode()

        return result
    }

    override fun toString(): String {
        val f_startDate = DateTime(value = startDate).toString()
        val f_endDate = DateTime(value = endDate).toString()

        return "PassEventChargeStopModel(" +
            "sessionUid=$sessionUid, " +
            "startDate=$f_startDate, " +
            "power=$power, " +
            "endDate=$f_endDate" +
            ")"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(sessionUid)
        out.writeSerializable(DateTime(value = startDate))
        out.writeDouble(power)
        out.writeSerializable(DateTime(value = endDate))
    }

    companion object CREATOR : Parcelable.Creator<PassEventChargeStopModel> {
        override fun createFromParcel(parcel: Parcel): PassEventChargeStopModel {
            // The two DateTime reads map back to startDate and endDate by position only, so
            // swapping the writes would swap the dates.
            return PassEventChargeStopModel(
                sessionUid = parcel.readString()!!,
                startDate = (parcel.readSerializable() as DateTime).value,
                power = parcel.readDouble(),
                endDate = (parcel.readSerializable() as DateTime).value,
            )
        }

        override fun newArray(size: Int): Array<PassEventChargeStopModel?> {
            return arrayOfNulls(size)
        }
    }
}
