/*
 * Defines a DeepLinkRoute whose arguments hold a session id, an optional station model and an
 * autoStart flag. Arguments come either from the mapper handed to DeepLinkRoute or from a Parcel,
 * written and read as sessionId, station, autoStart.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import app.charging.model.TelreFenModel
import navigation.args.RouteArgs
import navigation.DeepLinkRoute

public class TelreFenRoute(
    route: String,
    idResource: Int?,
    path: String,
    mapper: (Map<*, *>) -> TelreFenArgs,
    flags: Int
) : DeepLinkRoute<TelreFenRoute.TelreFenArgs>(route, idResource, path, mapper, flags) {
    /**
     * The defaults let a mapper that knows only the session id, such as sessionArgsMapper, build
     * arguments with no station and autoStart set to true.
     */
    public class TelreFenArgs(
        public val sessionId: String,
        public val station: TelreFenModel? = null,
        public val autoStart: Boolean = true
    ) : RouteArgs {
        public override fun describeContents(): Int = 0

        public override fun writeToParcel(out: Parcel, flags: Int) {
            val it = this@TelreFenArgs
            out.writeString(it.sessionId)
            out.writeParcelable(it.station, flags)
            out.writeInt(if(it.autoStart) 1 else 0)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<TelreFenArgs> =
                object : Parcelable.Creator<TelreFenArgs> {
                    // sessionId is asserted non-null on read; station may come back null.
                    public override fun createFromParcel(parcel: Parcel): TelreFenArgs =
                            TelreFenArgs(
                        parcel.readString()!!,
                        parcel.readParcelable(TelreFenArgs::class.java.classLoader),
                        parcel.readInt() != 0
                    )

                    public override fun newArray(size: Int): Array<TelreFenArgs?> =
                            arrayOfNulls(size)
                }
        }
    }

    public companion object {
        /**
         * The {sessionId} placeholder in the path has the same name as the key sessionArgsMapper
         * looks up.
         */
        public val REMOTE_CHARGE_ROUTE: TelreFenRoute = TelreFenRoute(
            "/telreFenViewStarter",
            null,
            "/telreFen/{sessionId}",
            sessionArgsMapper,
            2
        )
    }
}
