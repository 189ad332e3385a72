/*
 * Declares the charges route and its arguments, a single charge id written to and read from the
 * parcel as one int.
 */
package routes

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import navigation.args.RouteArgs

class ChargesRoute(
    path: String,
    requestCode: Int?
) : Route(path, requestCode) {
    class Args(
        val chargeId: Int
    ) : RouteArgs {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(chargeId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                // Reads back the one int writeToParcel wrote, so the two must change together.
                override fun createFromParcel(parcel: Parcel) = Args(parcel.readInt())
                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        val route = ChargesRoute(
            path = "/user/charges",
            requestCode = null
        )
    }
}
