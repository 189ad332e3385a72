/*
 * Defines the report route and its arguments, parcelled as user, pool info, referrer name and
 * enabled flag in that order.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import checkin.CheckinReferrer
import app.model.AuthenticatedUserModel
import app.model2.PoolInfo
import navigation.args.RouteArgs
import navigation.Route

/**
 * Route for the Report flow.
 */
class ReportRoute(route: String, idResource: Int?) :
    Route(route, idResource) {

    class ReportArgs(
        val user: AuthenticatedUserModel,
        val poolInfo: PoolInfo,
        val referrer: CheckinReferrer,
        val enabled: Boolean
    ) : RouteArgs {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nested models go in as parcelables; the reader passes ReportArgs' class loader and
            // asserts non-null, so a parcel holding null at either position throws on read.
            parcel.writeParcelable(user, flags)
            parcel.writeParcelable(poolInfo, flags)
            // The referrer travels as its enum name and comes back through
            // CheckinReferrer.valueOf, which throws for a name it does not know.
            parcel.writeString(referrer.name)
            // enabled becomes 1 or 0; any non-zero Int reads back as true.
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReportArgs> = object : Parcelable.Creator<ReportArgs> {

                override fun createFromParcel(parcel: Parcel): ReportArgs = ReportArgs(
                    parcel.readParcelable(ReportArgs::class.java.classLoader)!!,
                    parcel.readParcelable(ReportArgs::class.java.classLoader)!!,
                    parcel.readString()!!.let { CheckinReferrer.valueOf(
                        it
                    ) },
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<ReportArgs?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        val REPORT_ROUTE = ReportRoute(
            route = "/report",
            idResource = 161
        )
    }

}
