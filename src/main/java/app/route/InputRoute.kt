/*
 * Declares the input bottom-sheet route: one ROUTE at a fixed path with no id, a listener that
 * receives a Number which may be null, and a parcelable Args that pairs a title with a SyncSource
 * named formatter.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import app.numberfield.SyncSource
import navigation.args.RouteArgs
import app.routing.RouteListener

class InputRoute(path: String, id: Int?) : Route(path, id) {

    interface InputListener : RouteListener {
        fun onInputChanged(value: Number?)
    }

    data class Args(
        val title: String,
        val formatter: SyncSource
    ) : RouteArgs, Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                // Both fields are required. The title string and then the formatter Parcelable are
                // read in the order writeToParcel writes them, and !! throws if either comes back
                // null.
                override fun createFromParcel(parcel: Parcel) =
                    Args(parcel.readString()!!, parcel.readParcelable(Args::class.java.classLoader)!!)

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }

        override fun toString() = "Bundle(title=$title, formatter=$formatter)"

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeParcelable(formatter, flags)
        }
    }

    companion object {
        @JvmField
        val ROUTE = InputRoute(path = "/bottomSheet/Input", id = null)
    }
}
