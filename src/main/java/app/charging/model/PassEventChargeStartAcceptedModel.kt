/*
 * Signals that the start of a charge was accepted for a session, holding only the session id, and
 * supports Android Parcel transfer. sessionUid is the only field, so equals, hashCode and toString
 * depend on it alone, and two events for one session compare equal.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable

class PassEventChargeStartAcceptedModel(
    override val sessionUid: String,
) : SessionEvent {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other !is PassEventChargeStartAcceptedModel -> {
                false
            }

            sessionUid != other.sessionUid -> {
                false
            }

            else -> {
                true
            }
        }
    }

    override fun hashCode(): Int {
        return sessionUid.hashCode()
    }

    override fun toString(): String {
        return "PassEventChargeStartAcceptedModel(sessionUid=$sessionUid)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(sessionUid)
    }

    companion object CREATOR : Parcelable.Creator<PassEventChargeStartAcceptedModel> {
        override fun createFromParcel(parcel: Parcel): PassEventChargeStartAcceptedModel {
            // readString() yields null only if null was written. Since writeToParcel writes the
            // non-null sessionUid, the !! holds for parcels produced by this class.
            return PassEventChargeStartAcceptedModel(
                sessionUid = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PassEventChargeStartAcceptedModel?> {
            return arrayOfNulls(size)
        }
    }
}
