/*
 * Wraps a RouteNetworkFilter with a selected flag and parcels it by writing the flag as 1 or 0,
 * then letting the filter write its own fields inline.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RouteFormAdvancedNetworkFilterModel(
    val isSelected: Boolean,
    val network: RouteNetworkFilter
) : Parcelable {
    class RouteFormAdvancedNetworkFilterCreator : Parcelable.Creator<RouteFormAdvancedNetworkFilterModel> {
        override fun createFromParcel(parcel: Parcel): RouteFormAdvancedNetworkFilterModel {
            // Reads the flag first, then hands the same parcel to RouteNetworkFilter.CREATOR,
            // mirroring the order in writeToParcel.
            return RouteFormAdvancedNetworkFilterModel(
                parcel.readInt() != 0,
                RouteNetworkFilter.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RouteFormAdvancedNetworkFilterModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSelected) 1 else 0)
        network.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteFormAdvancedNetworkFilterModel> = RouteFormAdvancedNetworkFilterCreator()
    }
}
