/*
 * Declares the route to charge details and the Parcelable arguments that carry one Charge to it; a
 * single shared route instance lives in the companion.
 */
package routes

import android.os.Parcel
import android.os.Parcelable
import app.charge.Charge
import navigation.Route
import navigation.args.RouteArgs

class ChargeDetailsRoute(
    path: String,
    requestCode: Int?
) : Route(path, requestCode) {
    class Args(
        val charge: Charge
    ) : RouteArgs {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(charge, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                // writeParcelable stored the class name before the charge, and readParcelable
                // needs the Args class loader to resolve it; !! turns a null read into a
                // NullPointerException.
                override fun createFromParcel(parcel: Parcel) = Args(
                    parcel.readParcelable<Charge>(
                        Args::class.java.classLoader
                    )!!
                )

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        val route = ChargeDetailsRoute(
            path = "/user/charges/details",
            requestCode = null
        )
    }
}
