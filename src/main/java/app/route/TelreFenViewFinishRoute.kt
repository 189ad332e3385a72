/*
 * Defines an ArgsRoute with a fixed path, id 160, no pattern and no args factory. Its Args carries
 * a session id string, a required TelreFenStoppedModel and an optional PoolInfo source.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsRoute
import app.charging.model.TelreFenStoppedModel
import app.model2.PoolInfo
import navigation.args.RouteArgs

class TelreFenViewFinishRoute(
    path: String,
    id: Int?,
    pattern: String?,
    argsFactory: ((Map<String, String>) -> TelreFenViewFinishRoute.Args)?,
    kind: Int
) : ArgsRoute<TelreFenViewFinishRoute.Args>(path, id, pattern, argsFactory, kind) {

    /**
     * Only source may be null. The format has no presence flags of its own and relies on
     * writeParcelable and readParcelable to handle that null.
     */
    class Args(
        val sessionId: String,
        val telreFen: TelreFenStoppedModel,
        val source: PoolInfo?
    ) : RouteArgs, Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                // Reads in the same order writeToParcel writes. The session id and the stopped
                // model use !! and throw if absent, while source may come back null.
                override fun createFromParcel(parcel: Parcel) =
                    Args(
                        parcel.readString()!!,
                        parcel.readParcelable(Args::class.java.classLoader)!!,
                        parcel.readParcelable(Args::class.java.classLoader)
                    )

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sessionId)
            parcel.writeParcelable(telreFen, flags)
            parcel.writeParcelable(source, flags)
        }
    }

    companion object {
        @JvmField
        val ROUTE = TelreFenViewFinishRoute(
            path = "/telreFenViewFinish",
            id = 160,
            pattern = null,
            argsFactory = null,
            kind = 12
        )
    }
}
