/*
 * Carries a progress update for a session's charge, with the current power and the start time, and
 * moves it through Android Parcels. The start time is a Double handled as a DateTime for equality,
 * hashing, text and parcelling. This is the event TelreFenWaitingStationModel.withUpdate takes,
 * reading power and startDate from it. Unlike the start and stop events, power comes before the
 * date here, both in the fields and in the parcel.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

class PassEventChargeUpdateModel(
    override val sessionUid: String,
    val power: Double,
    val startDate: Double,
) : SessionEvent {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other !is PassEventChargeUpdateModel -> {
                false
            }

            sessionUid != other.sessionUid -> {
                false
            }

            // compareTo rather than != makes NaN powers equal to each other, consistent with
            // Double.hashCode below.
            power.compareTo(other = other.power) != 0 -> {
                false
            }

            DateTime(value = startDate) != DateTime(value = other.startDate) -> {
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
        result = 31 * result + power.hashCode()
        result = 31 * result + DateTime(value = startDate).hashCode()

        return result
    }

    override fun toString(): String {
        val f_startDate = DateTime(value = startDate).toString()

        return "PassEventChargeUpdateModel(" +
            "sessionUid=$sessionUid, " +
            "power=$power, " +
            "startDate=$f_startDate" +
            ")"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(sessionUid)
        out.writeDouble(power)
        out.writeSerializable(DateTime(value = startDate))
    }

    companion object CREATOR : Parcelable.Creator<PassEventChargeUpdateModel> {
        override fun createFromParcel(parcel: Parcel): PassEventChargeUpdateModel {
            // Reads must follow the write order, power then DateTime; reading the date first would
            // misread the double as a serialized object.
            return PassEventChargeUpdateModel(
                sessionUid = parcel.readString()!!,
                power = parcel.readDouble(),
                startDate = (parcel.readSerializable() as DateTime).value,
            )
        }

        override fun newArray(size: Int): Array<PassEventChargeUpdateModel?> {
            return arrayOfNulls(size)
        }
    }
}
