/*
 * Records that a charge session was closed by hand, carrying only the session id, and lets it
 * cross Android Parcel boundaries. Equality, hashing and text all rest on sessionUid alone, so two
 * instances for the same session are interchangeable. writeToParcel and CREATOR must keep the
 * single string in step.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable

class PassEventChargeManuallyClosedModel(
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

            other !is PassEventChargeManuallyClosedModel -> {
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
        return "PassEventChargeManuallyClosedModel(sessionUid=$sessionUid)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(sessionUid)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<PassEventChargeManuallyClosedModel> {
        override fun createFromParcel(parcel: Parcel): PassEventChargeManuallyClosedModel {
            return PassEventChargeManuallyClosedModel(
                sessionUid = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PassEventChargeManuallyClosedModel?> {
            return arrayOfNulls(size)
        }
    }
}
