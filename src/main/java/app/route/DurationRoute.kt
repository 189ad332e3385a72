/*
 * Declares a duration bottom-sheet route: a single ROUTE instance at a fixed path with no id, a
 * listener that receives the changed duration as a Double, and a parcelable Args that carries a
 * title and a Duration.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import units.Duration
import navigation.args.RouteArgs
import app.routing.RouteListener

class DurationRoute(path: String, id: Int?) : Route(path, id) {

    interface DurationListener : RouteListener {
        fun onDurationChanged(duration: Double)
    }

    data class Args(val title: String, val value: Duration) : RouteArgs, Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                // Reads the fields in the order writeToParcel writes them: the title string first,
                // then the Serializable Duration. The title must not be null, and the cast fails
                // if a different type was written in that slot.
                override fun createFromParcel(parcel: Parcel) =
                    Args(parcel.readString()!!, parcel.readSerializable() as Duration)

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }

        override fun toString() = "Bundle(title=$title, value=$value)"

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeSerializable(value)
        }
    }

    companion object {
        @JvmField
        val ROUTE = DurationRoute(path = "/bottomSheet/Duration", id = null)
    }
}
