package destination

import android.os.Parcel
import android.os.Parcelable
import app.web.PaymentConfig
import navigation.Route
import navigation.args.RouteArgs

/** An in-app web page ([WebViewActivity]) whose navigation the opener follows through its [Listener]. */
object WebViewDestination : Route("/webview") {

    /** The page, the url part ([watched]) whose rendered pages are reported, the bar's title, and whether stored cookies are cleared first. */
    class Args(val config: PaymentConfig, val watched: String, val title: String, val forceLogin: Boolean) : RouteArgs, Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(config.url)
            parcel.writeString(watched)
            parcel.writeString(title)
            parcel.writeInt(if (forceLogin) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel) =
                    Args(PaymentConfig(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }
    }

    interface Listener {
        /** The page asked for another web url. */
        fun onPageRemap()

        fun onFailed()

        /** A page whose url holds the watched part starts. */
        fun onPageRender(url: String)

        /** The page asked for a url that is not a web page (e.g. the app's own scheme). */
        fun onOpenApp()
    }
}
