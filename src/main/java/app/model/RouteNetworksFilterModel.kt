/*
 * Holds two lists of route network filters, preferred and excluded, and carries them across
 * Android Parcels. Each list is written as a count followed by its filters, with preferred first.
 * The creator reads the same layout back through RouteNetworkFilter.CREATOR. equals and hashCode
 * use both lists, so content and order both matter.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class RouteNetworksFilterModel(val preferred: List<RouteNetworkFilter>,
                               val excluded: List<RouteNetworkFilter>) : Parcelable
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is RouteNetworksFilterModel) return false

        if (preferred != other.preferred) return false
        if (excluded != other.excluded) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = preferred.hashCode()
        result = 31 * result + excluded.hashCode()
        return result
    }

    override fun toString(): String = "RouteNetworksFilterModel(preferred=$preferred, excluded=$excluded)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeInt(preferred.size)
        for (networkFilter in preferred) networkFilter.writeToParcel(out, flags)
        out.writeInt(excluded.size)
        // Each filter writes itself without a type marker. The excluded block can only be read
        // once every preferred filter has been consumed.
        for (networkFilter in excluded) networkFilter.writeToParcel(out, flags)
    }

    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<RouteNetworksFilterModel> = RouteNetworksFilterModelCreator()
    }

    class RouteNetworksFilterModelCreator : Parcelable.Creator<RouteNetworksFilterModel>
    {
        override fun createFromParcel(parcel: Parcel): RouteNetworksFilterModel
        {
            // For example, a preferred count of 2 and an excluded count of 0 reads two filters,
            // then one int, and then stops.
            val preferredCount = parcel.readInt()
            val preferred = ArrayList<RouteNetworkFilter>(preferredCount)
            repeat(preferredCount) { preferred.add(RouteNetworkFilter.CREATOR.createFromParcel(parcel)) }
            val excludedCount = parcel.readInt()
            val excluded = ArrayList<RouteNetworkFilter>(excludedCount)
            repeat(excludedCount) { excluded.add(RouteNetworkFilter.CREATOR.createFromParcel(parcel)) }
            return RouteNetworksFilterModel(preferred, excluded)
        }

        override fun newArray(size: Int): Array<RouteNetworksFilterModel?> = arrayOfNulls(size)
    }
}
