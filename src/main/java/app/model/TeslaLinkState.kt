package app.model

import android.os.Parcel
import android.os.Parcelable

/** Whether the user's pass is linked to a Tesla account; parcelled by name. */
enum class TeslaLinkState : Parcelable {
    DISABLED, PENDING, ENABLED;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeslaLinkState> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<TeslaLinkState>(size)
        }
    }
}
