/*
 * Is the RechargeModel case that carries only a RechargeState. The state is parceled as the enum's
 * name and rebuilt with valueOf, and equality and hashing depend on it alone.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class RechargeEmptyModel(
    val state: RechargeState
) : RechargeModel() {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is RechargeEmptyModel) return false

        if(state != other.state) return false

        return true
    }

    override fun hashCode() = state.hashCode()

    override fun toString() = "RechargeEmptyModel(state=$state)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader calls valueOf on this name, which throws IllegalArgumentException when no
        // constant matches.
        dest.writeString(state.name)
    }

    companion object CREATOR : Parcelable.Creator<RechargeEmptyModel> {

        override fun createFromParcel(source: Parcel) = RechargeEmptyModel(
            RechargeState.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<RechargeEmptyModel>(size)
    }
}
