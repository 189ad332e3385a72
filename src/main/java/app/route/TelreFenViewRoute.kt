/*
 * Declares a route with a fixed path and id 159. Its parcelable Args pairs a required
 * TelreFenModel with a charging flag.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import app.charging.model.TelreFenModel
import navigation.args.RouteArgs

class TelreFenViewRoute(path: String, id: Int?) : Route(path, id) {

    class Args(val telreFen: TelreFenModel, val isCharging: Boolean) : RouteArgs, Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                // The flag travels as an int, with 1 for true and 0 for false. Any nonzero value
                // reads back as true.
                override fun createFromParcel(parcel: Parcel) =
                    Args(
                        parcel.readParcelable(Args::class.java.classLoader)!!,
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The model is written before the flag, and CREATOR reads them back in that same
            // order.
            parcel.writeParcelable(telreFen, flags)
            parcel.writeInt(if (isCharging) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val ROUTE = TelreFenViewRoute(path = "/telreFenView", id = 159)
    }
}
