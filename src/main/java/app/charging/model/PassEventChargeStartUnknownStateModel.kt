/*
 * Reports that the start of a charge for a session ended in an unknown state, holding only the
 * session id and supporting Android Parcel transfer. Because sessionUid is the whole state, equals
 * and hashCode both reduce to it. The parcel is a single string written and read in the same
 * position.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable

class PassEventChargeStartUnknownStateModel(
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

            other !is PassEventChargeStartUnknownStateModel -> {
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
        return "PassEventChargeStartUnknownStateModel(sessionUid=$sessionUid)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(sessionUid)
    }

    /**
     * The companion named CREATOR becomes the static CREATOR field Parcel uses to rebuild
     * instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<PassEventChargeStartUnknownStateModel> {
        override fun createFromParcel(parcel: Parcel): PassEventChargeStartUnknownStateModel {
            return PassEventChargeStartUnknownStateModel(
                sessionUid = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PassEventChargeStartUnknownStateModel?> {
            return arrayOfNulls(size)
        }
    }
}
