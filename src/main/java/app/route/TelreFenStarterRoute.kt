/*
 * Declares a route at a fixed path with no id. Its parcelable Args holds a charge id plus a
 * session and a connector that may each be null, and these are written and read in that order.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import app.model.LiveConnectorModel
import app.model.PoolDetailsModel
import navigation.args.RouteArgs

class TelreFenStarterRoute(path: String, id: Int?) : Route(path, id) {

    class Args(
        val chargeId: Long,
        val session: PoolDetailsModel?,
        val connector: LiveConnectorModel?
    ) : RouteArgs, Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                // The session and connector are read without !!, so a null written by
                // writeToParcel comes back as null instead of throwing.
                override fun createFromParcel(parcel: Parcel) =
                    Args(
                        chargeId = parcel.readLong(),
                        session = parcel.readParcelable(Args::class.java.classLoader),
                        connector = parcel.readParcelable(Args::class.java.classLoader)
                    )

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The long goes first because CREATOR reads it first. Moving it would shift every read
            // that follows.
            parcel.writeLong(chargeId)
            parcel.writeParcelable(session, flags)
            parcel.writeParcelable(connector, flags)
        }
    }

    companion object {
        @JvmField
        val ROUTE = TelreFenStarterRoute(path = "/telreFenStarter", id = null)
    }
}
