/*
 * Defines an ArgsRoute whose Args carries no data. Its shared ROUTE is built at a fixed path with
 * no pattern and no args factory, and attach forwards a launcher to that single instance.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsRoute
import navigation.args.RouteArgs

class FeedbackStarterListRoute(
    path: String,
    id: Int?,
    pattern: String?,
    argsFactory: ((Map<String, String>) -> FeedbackStarterListRoute.Args)?,
    kind: Int,
) : ArgsRoute<FeedbackStarterListRoute.Args>(path, id, pattern, argsFactory, kind) {

    class Args : RouteArgs, Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    // Consumes the marker int that writeToParcel writes, so the parcel position
                    // stays aligned for whatever is read after this object. The value itself is
                    // ignored and a fresh empty Args is returned.
                    parcel.readInt()
                    return Args()
                }

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // No fields; only a presence marker is written
            parcel.writeInt(1)
        }
    }

    companion object {
        fun attach(launcher: Any) = ROUTE.attach(launcher)

        @JvmField
        val ROUTE = FeedbackStarterListRoute(
            path = "/feedbackStarterList",
            id = null,
            pattern = null,
            argsFactory = null,
            kind = 14
        )
    }
}
