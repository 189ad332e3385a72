/*
 * Declares the route to recharge mean details, with arguments that carry one RechargeModel through
 * a parcel and a shared route instance with no request code.
 */
package routes

import android.os.Parcel
import android.os.Parcelable
import app.model.RechargeModel
import navigation.Route
import navigation.args.RouteArgs

class RechargeMeanDetailsRoute(
    path: String,
    requestCode: Int?
) : Route(path, requestCode) {
    class Args(
        val rechargeMean: RechargeModel
    ) : RouteArgs {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(rechargeMean, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> =
                object : Parcelable.Creator<Args> {
                    // Reads with the Args class loader to resolve the model class named by
                    // writeParcelable; !! makes a null read fail here with a NullPointerException.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        parcel.readParcelable<RechargeModel>(
                            Args::class.java.classLoader
                        )!!
                    )

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
        }
    }

    companion object {
        val route = RechargeMeanDetailsRoute(
            path = "/user/rechargeMeanDetails",
            requestCode = null
        )
    }
}
