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
    /**
     * Arguments carrying one RechargeModel, written as a Parcelable.
     */
    class RechargeMeanDetailsArgs(
        val rechargeMean: RechargeModel
    ) : RouteArgs {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(rechargeMean, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RechargeMeanDetailsArgs> =
                object : Parcelable.Creator<RechargeMeanDetailsArgs> {
                    // The non-null assertion throws if the parcel holds a null model.
                    override fun createFromParcel(parcel: Parcel) = RechargeMeanDetailsArgs(
                        parcel.readParcelable<RechargeModel>(
                            RechargeMeanDetailsArgs::class.java.classLoader
                        )!!
                    )

                    override fun newArray(size: Int): Array<RechargeMeanDetailsArgs?> = arrayOfNulls(size)
                }
        }
    }

    companion object {
        /**
         * Shared route instance for recharge mean details, with no request code.
         */
        val route = RechargeMeanDetailsRoute(
            path = "/user/rechargeMeanDetails",
            requestCode = null
        )
    }
}
