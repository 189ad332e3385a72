package contracts

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import navigation.args.RouteArgs

/**
 * The percent picker sheet: opened with a title and the current fraction (0.8 for 80 %); the
 * fraction picked goes to the listener the route was opened with, a `(Number) -> Unit`.
 */
object PercentContract : Route("/bottomSheet/Percent") {

    data class Args(val title: String, val value: Float) : RouteArgs {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeFloat(value)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel) = Args(parcel.readString()!!, parcel.readFloat())
                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }
    }
}
