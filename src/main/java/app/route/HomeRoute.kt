/*
 * Defines the home route and its three optional arguments, carried through a Parcel in a fixed
 * order: title, subtitle, then the highlighted flag.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import navigation.args.RouteArgs
import navigation.Route

public class HomeRoute(
    route: String,
    idResource: Int?
) : Route(route, idResource) {
    public class HomeArgs(
        public val title: String?,
        public val subtitle: String?,
        public val highlighted: Boolean?
    ) : RouteArgs {
        public override fun describeContents(): Int = 0

        public override fun writeToParcel(out: Parcel, flags: Int) {
            val it = this@HomeArgs
            out.writeString(it.title)
            out.writeString(it.subtitle)
            // A nullable Boolean takes a presence Int and, when present, a value Int: null writes
            // [0], true writes [1, 1] and false writes [1, 0].
            if (it.highlighted == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it.highlighted) 1 else 0)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<HomeArgs> =
                object : Parcelable.Creator<HomeArgs> {
                    // Arguments are evaluated left to right, so the two strings are read before
                    // the flag; the second readInt runs only when the presence Int is non-zero.
                    public override fun createFromParcel(parcel: Parcel): HomeArgs = HomeArgs(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )

                    public override fun newArray(size: Int): Array<HomeArgs?> = arrayOfNulls(size)
                }
        }
    }

    public companion object {
        public val HOME_ROUTE: HomeRoute = HomeRoute("/home", null)
    }
}
