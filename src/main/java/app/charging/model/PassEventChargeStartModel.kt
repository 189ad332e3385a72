/*
 * Describes a charge that has started for a session, with its start time and power, and carries it
 * across Android Parcels. startDate is stored as a Double but compared, hashed, printed and
 * parcelled as a DateTime, while power is parcelled as a plain double. The parcel order
 * sessionUid, startDate, power must match in writeToParcel and createFromParcel.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

class PassEventChargeStartModel(
    override val sessionUid: String,
    val startDate: Double,
    val power: Double,
) : SessionEvent {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other !is PassEventChargeStartModel -> {
                false
            }

            sessionUid != other.sessionUid -> {
                false
            }

            DateTime(value = startDate) != DateTime(value = other.startDate) -> {
                false
            }

            // compareTo on doubles treats NaN as equal to NaN and 0.0 as different from -0.0, the
            // same way Double.hashCode does, so equal objects still hash alike.
            power.compareTo(other = other.power) != 0 -> {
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

        return result
    }

    override fun toString(): String {
        val f_startDate = DateTime(value = startDate).toString()

        return "PassEventChargeStartModel(" +
            "sessionUid=$sessionUid, " +
            "startDate=$f_startDate, " +
            "power=$power" +
            ")"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(sessionUid)
        out.writeSerializable(DateTime(value = startDate))
        out.writeDouble(power)
    }

    companion object CREATOR : Parcelable.Creator<PassEventChargeStartModel> {
        override fun createFromParcel(parcel: Parcel): PassEventChargeStartModel {
            return PassEventChargeStartModel(
                sessionUid = parcel.readString()!!,
                startDate = (parcel.readSerializable() as DateTime).value,
                power = parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<PassEventChargeStartModel?> {
            return arrayOfNulls(size)
        }
    }
}
