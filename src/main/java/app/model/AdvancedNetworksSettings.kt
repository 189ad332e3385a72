/*
 * Carries the route form's network filtering choices and writes them into an Android Parcel by
 * hand: a compatibility flag plus preferred and excluded filter lists. writeToParcel and the
 * nested creator must stay mirror images. Both handle a flag int, then each list as a count
 * followed by that many items in the item type's own format. CREATOR is exposed with @JvmField so
 * the platform finds it as a static field when rebuilding the object.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class AdvancedNetworksSettings(
    val preferPassCompatible: Boolean,
    val preferredNetworks: List<RouteFormAdvancedNetworkFilterModel>,
    val excludedNetworks: List<RouteFormAdvancedNetworkFilterModel>,
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedNetworksSettings> = AdvancedNetworksSettingsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans travel as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (preferPassCompatible) 1 else 0)
        // Each list is written as its size followed by its items.
        out.writeInt(preferredNetworks.size)
        for (it in preferredNetworks) {
            it.writeToParcel(out, flags)
        }
        out.writeInt(excludedNetworks.size)
        for (it in excludedNetworks) {
            it.writeToParcel(out, flags)
        }
    }

    override fun toString(): String {
        return "RouteFormAdvancedNetworksSettingsModel(preferPassCompatible=$preferPassCompatible, preferredNetworks=$preferredNetworks, excludedNetworks=$excludedNetworks)"
    }

    class AdvancedNetworksSettingsCreator : Parcelable.Creator<AdvancedNetworksSettings> {
        /**
         * Reads must follow the write order exactly, because Parcel values carry no field names.
         */
        override fun createFromParcel(parcel: Parcel): AdvancedNetworksSettings {
            val preferPassCompatible = parcel.readInt() != 0
            val preferredCount = parcel.readInt()
            // The list is presized from the stored count, so a negative count makes the ArrayList
            // constructor throw. A count of 0 makes repeat do nothing and leaves the list empty.
            val preferredNetworks = ArrayList<RouteFormAdvancedNetworkFilterModel>(preferredCount)
            repeat(preferredCount) {
                // Items are read straight through the item type's CREATOR, matching how they were
                // written inline without a class-name header.
                preferredNetworks.add(RouteFormAdvancedNetworkFilterModel.CREATOR.createFromParcel(parcel))
            }
            val excludedCount = parcel.readInt()
            val excludedNetworks = ArrayList<RouteFormAdvancedNetworkFilterModel>(excludedCount)
            repeat(excludedCount) {
                excludedNetworks.add(RouteFormAdvancedNetworkFilterModel.CREATOR.createFromParcel(parcel))
            }
            return AdvancedNetworksSettings(preferPassCompatible, preferredNetworks, excludedNetworks)
        }

        override fun newArray(size: Int): Array<AdvancedNetworksSettings?> {
            return arrayOfNulls(size)
        }
    }
}
