/*
 * Declares the filters route as a single ROUTE at a fixed path, along with a listener that
 * receives the updated FiltersState. Its parcelable Args says which filter type to show and can
 * carry a primary filter, a secondary filter and a vehicle filter. Args is written and read in one
 * fixed order. The enum travels by name and the boolean pair as a Serializable.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import app.model.FiltersState
import app.model.Vehicle
import app.model2.FilterType
import navigation.args.RouteArgs
import app.routing.RouteListener

class FiltersRoute(path: String, id: Int?) : Route(path, id) {

    interface FiltersListener : RouteListener {
        fun onFilterChanged(filter: FiltersState)
    }

    /**
     * scrollToAndOpenSavings defaults to (false, false) when the caller leaves it out. filtersType
     * is the only field without a default, so it is the only value every caller has to supply.
     */
    class Args(
        val filtersType: FilterType,
        val primaryFilter: FiltersState? = null,
        val secondaryFilter: FiltersState? = null,
        val extraFilter: Vehicle? = null,
        val scrollToAndOpenSavings: Pair<Boolean, Boolean> = Pair(first = false, second = false)
    ) : RouteArgs, Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                // Each nullable Parcelable read returns null when the writer passed null, so an
                // absent primary, secondary or vehicle filter comes back absent. The filter type
                // name must match a FilterType constant, or valueOf throws.
                override fun createFromParcel(parcel: Parcel) =
                    Args(
                        filtersType = FilterType.valueOf(parcel.readString()!!),
                        primaryFilter = parcel.readParcelable(Args::class.java.classLoader),
                        secondaryFilter = parcel.readParcelable(Args::class.java.classLoader),
                        extraFilter = parcel.readParcelable(Args::class.java.classLoader),
                        scrollToAndOpenSavings = parcel.readSerializable() as Pair<Boolean, Boolean>
                    )

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(filtersType.name)
            parcel.writeParcelable(primaryFilter, flags)
            parcel.writeParcelable(secondaryFilter, flags)
            parcel.writeParcelable(extraFilter, flags)
            parcel.writeSerializable(scrollToAndOpenSavings)
        }
    }

    companion object {
        @JvmField
        val ROUTE = FiltersRoute(path = "/filters", id = null)
    }
}
