/*
 * Holds one snapshot of the planner's charging-station filter choices as a FiltersState and
 * carries it across Android Parcels. writeToParcel flattens every constructor property into a
 * fixed sequence of ints, longs and a string list. PlannerFiltersModelCreator reads that sequence
 * back in exactly the same order and passes the values to the constructor. Parcel stores no field
 * names, so any added, removed or reordered property must change the writer, the reader, equals,
 * hashCode and toString together. Two FiltersState properties are fixed to false and take no part
 * in parceling or equality.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import discount.DiscountValue

/**
 * vehicleVersionId is the only constructor parameter without a default, so every caller must
 * supply it. The other filters default to off, empty, zero or null.
 */
class PlannerFiltersModel(override val isPassEnabled: Boolean = false,
                          override val isTelreFenEnabled: Boolean = false,
                          override val connectors: List<Long> = emptyList(),
                          override val amenities: List<String> = emptyList(),
                          override val isNetworkIncludedEnabled: Boolean = false,
                          override val includedNetworks: List<Long> = emptyList(),
                          override val isFilterNetworkExcludedEnabled: Boolean = false,
                          override val excludedNetworks: List<Long> = emptyList(),
                          override val minimumPower: Int = 0,
                          override val minimumRating: Int = 0,
                          override val isFilterHighwaysEnabled: Boolean = false,
                          override val isFilterAlwaysOpenEnabled: Boolean = false,
                          override val isFilterFreeEnabled: Boolean = false,
                          override val minPercentageDiscount: DiscountValue? = null,
                          override val isOnlyKilowattHourEnabled: Boolean = false,
                          override val isMaxKilowattHourPriceEnabled: Boolean = false,
                          override val maxKilowattHourPrice: Int? = null,
                          val vehicleVersionId: Long) : FiltersState
{
    // This is constant for every instance. It is not written to the parcel or compared in equals,
    // so it never makes two instances differ.
    override val isFilterPersonEnabled = false

    override val isFilterHSEnabled = false

    // Returns the FiltersState default getter unchanged. It adds no state of its own and is not
    // parceled.
    override val allNetworks: List<Long>
    get() = super.allNetworks

    // Compares all eighteen constructor properties one by one and returns false at the first
    // mismatch. The two constant flags and allNetworks are left out. List properties compare by
    // content and order, so [1, 2] and [2, 1] are not equal.
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is PlannerFiltersModel) return false

        if (isPassEnabled != other.isPassEnabled) return false
        if (isTelreFenEnabled != other.isTelreFenEnabled) return false
        if (connectors != other.connectors) return false
        if (amenities != other.amenities) return false
        if (isNetworkIncludedEnabled != other.isNetworkIncludedEnabled) return false
        if (includedNetworks != other.includedNetworks) return false
        if (isFilterNetworkExcludedEnabled != other.isFilterNetworkExcludedEnabled) return false
        if (excludedNetworks != other.excludedNetworks) return false
        if (minimumPower != other.minimumPower) return false
        if (minimumRating != other.minimumRating) return false
        if (isFilterHighwaysEnabled != other.isFilterHighwaysEnabled) return false
        if (isFilterAlwaysOpenEnabled != other.isFilterAlwaysOpenEnabled) return false
        if (isFilterFreeEnabled != other.isFilterFreeEnabled) return false
        if (minPercentageDiscount != other.minPercentageDiscount) return false
        if (isOnlyKilowattHourEnabled != other.isOnlyKilowattHourEnabled) return false
        if (isMaxKilowattHourPriceEnabled != other.isMaxKilowattHourPriceEnabled) return false
        if (maxKilowattHourPrice != other.maxKilowattHourPrice) return false
        if (vehicleVersionId != other.vehicleVersionId) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Uses the same properties as equals, folded with the factor 31 so that their order
        // matters. Booleans contribute their standard hash codes, which are 1231 for true and 1237
        // for false.
        var result = isPassEnabled.hashCode()
        result = 31 * result + isTelreFenEnabled.hashCode()
        result = 31 * result + connectors.hashCode()
        result = 31 * result + amenities.hashCode()
        result = 31 * result + isNetworkIncludedEnabled.hashCode()
        result = 31 * result + includedNetworks.hashCode()
        result = 31 * result + isFilterNetworkExcludedEnabled.hashCode()
        result = 31 * result + excludedNetworks.hashCode()
        // Int properties are added directly. For example, with minimumPower 50 the running result
        // r becomes 31 * r + 50.
        result = 31 * result + minimumPower
        result = 31 * result + minimumRating
        result = 31 * result + isFilterHighwaysEnabled.hashCode()
        result = 31 * result + isFilterAlwaysOpenEnabled.hashCode()
        result = 31 * result + isFilterFreeEnabled.hashCode()
        // Hashes the nullable wrapper through its value field, with 0 for null. This stays consistent
        // with equals only as long as DiscountValue equality is governed by value.
        result = 31 * result + (minPercentageDiscount?.value ?: 0)
        result = 31 * result + isOnlyKilowattHourEnabled.hashCode()
        result = 31 * result + isMaxKilowattHourPriceEnabled.hashCode()
        result = 31 * result + (maxKilowattHourPrice?.hashCode() ?: 0)
        result = 31 * result + vehicleVersionId.hashCode()
        return result
    }

    override fun toString(): String = with(StringBuilder())
    {
        append("PlannerFiltersModel(")
        append("isPassEnabled=")
        append(isPassEnabled)
        append(", isTelreFenEnabled=")
        append(isTelreFenEnabled)
        append(", connectors=")
        append(connectors)
        append(", amenities=")
        append(amenities)
        append(", isNetworkIncludedEnabled=")
        append(isNetworkIncludedEnabled)
        append(", includedNetworks=")
        append(includedNetworks)
        append(", isFilterNetworkExcludedEnabled=")
        append(isFilterNetworkExcludedEnabled)
        append(", excludedNetworks=")
        append(excludedNetworks)
        append(", minimumPower=")
        append(minimumPower)
        append(", minimumRating=")
        append(minimumRating)
        append(", isFilterHighwaysEnabled=")
        append(isFilterHighwaysEnabled)
        append(", isFilterAlwaysOpenEnabled=")
        append(isFilterAlwaysOpenEnabled)
        append(", isFilterFreeEnabled=")
        append(isFilterFreeEnabled)
        append(", minPercentageDiscount=")
        append(minPercentageDiscount)
        append(", isOnlyKilowattHourEnabled=")
        append(isOnlyKilowattHourEnabled)
        append(", isMaxKilowattHourPriceEnabled=")
        append(isMaxKilowattHourPriceEnabled)
        append(", maxKilowattHourPrice=")
        append(maxKilowattHourPrice)
        append(", vehicleVersionId=")
        append(vehicleVersionId)
        append(")")
    }.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any nonzero
        // int as true.
        out.writeInt(if (isPassEnabled) 1 else 0)
        out.writeInt(if (isTelreFenEnabled) 1 else 0)
        // Long lists are stored as a count followed by that many longs. For example, connectors
        // [3, 7] writes 2, then 3, then 7.
        out.writeInt(connectors.size)
        for (connector in connectors) out.writeLong(connector)
        // The string list uses the Parcel's own list format. The reader reads it back with
        // createStringArrayList.
        out.writeStringList(amenities)
        out.writeInt(if (isNetworkIncludedEnabled) 1 else 0)
        out.writeInt(includedNetworks.size)
        for (network in includedNetworks) out.writeLong(network)
        out.writeInt(if (isFilterNetworkExcludedEnabled) 1 else 0)
        out.writeInt(excludedNetworks.size)
        for (network in excludedNetworks) out.writeLong(network)
        out.writeInt(minimumPower)
        out.writeInt(minimumRating)
        out.writeInt(if (isFilterHighwaysEnabled) 1 else 0)
        out.writeInt(if (isFilterAlwaysOpenEnabled) 1 else 0)
        out.writeInt(if (isFilterFreeEnabled) 1 else 0)
        // Nullable values take a presence int (0 = null, 1 = present) and then the value. For
        // example, null writes [0] and DiscountValue(15) writes [1, 15].
        if (minPercentageDiscount == null) out.writeInt(0) else
        {
            out.writeInt(1)
            // Only the value field is stored, and the reader rebuilds it with DiscountValue(value). Any other
            // state in DiscountValue is lost.
            out.writeInt(minPercentageDiscount.value)
        }
        out.writeInt(if (isOnlyKilowattHourEnabled) 1 else 0)
        out.writeInt(if (isMaxKilowattHourPriceEnabled) 1 else 0)
        // This uses the same presence-flag layout as the discount above. A price of 0 writes [1,
        // 0], which stays distinct from null, which writes [0].
        if (maxKilowattHourPrice == null) out.writeInt(0) else
        {
            out.writeInt(1)
            out.writeInt(maxKilowattHourPrice)
        }
        // The vehicle id is last in the stream, so the reader must take it only after every filter
        // value.
        out.writeLong(vehicleVersionId)
    }

    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<PlannerFiltersModel> = PlannerFiltersModelCreator()
    }

    class PlannerFiltersModelCreator : Parcelable.Creator<PlannerFiltersModel>
    {
        override fun createFromParcel(parcel: Parcel): PlannerFiltersModel
        {
            // Each read advances the parcel cursor. Every statement here must match the
            // writeToParcel statement at the same position, or all later values are misread.
            val isPassEnabled = parcel.readInt() != 0
            val isTelreFenEnabled = parcel.readInt() != 0
            val connectorCount = parcel.readInt()
            val connectors = ArrayList<Long>(connectorCount)
            // The list is presized from the count just read and filled with exactly that many
            // longs. A count of 0 reads no longs.
            repeat(connectorCount) { connectors.add(parcel.readLong()) }
            val amenities = parcel.createStringArrayList()
            val isNetworkIncludedEnabled = parcel.readInt() != 0
            val includedCount = parcel.readInt()
            val includedNetworks = ArrayList<Long>(includedCount)
            repeat(includedCount) { includedNetworks.add(parcel.readLong()) }
            val isFilterNetworkExcludedEnabled = parcel.readInt() != 0
            val excludedCount = parcel.readInt()
            val excludedNetworks = ArrayList<Long>(excludedCount)
            repeat(excludedCount) { excludedNetworks.add(parcel.readLong()) }
            val minimumPower = parcel.readInt()
            val minimumRating = parcel.readInt()
            val isFilterHighwaysEnabled = parcel.readInt() != 0
            val isFilterAlwaysOpenEnabled = parcel.readInt() != 0
            val isFilterFreeEnabled = parcel.readInt() != 0
            // The second readInt runs only when the flag is nonzero. This matches the writer,
            // which writes no value after a 0 flag.
            val minPercentageDiscount = if (parcel.readInt() == 0) null else DiscountValue(parcel.readInt())
            val isOnlyKilowattHourEnabled = parcel.readInt() != 0
            val isMaxKilowattHourPriceEnabled = parcel.readInt() != 0
            // For example, the bytes [1, 0] rebuild a price of 0, while [0] rebuilds null and
            // consumes only one int.
            val maxKilowattHourPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val vehicleVersionId = parcel.readLong()
            // amenities!! throws a NullPointerException if the parcel held a null list. The
            // arguments are passed in constructor order and are not named.
            return PlannerFiltersModel(isPassEnabled, isTelreFenEnabled, connectors, amenities!!,
                                       isNetworkIncludedEnabled, includedNetworks, isFilterNetworkExcludedEnabled,
                                       excludedNetworks, minimumPower, minimumRating, isFilterHighwaysEnabled,
                                       isFilterAlwaysOpenEnabled, isFilterFreeEnabled, minPercentageDiscount,
                                       isOnlyKilowattHourEnabled, isMaxKilowattHourPriceEnabled,
                                       maxKilowattHourPrice, vehicleVersionId)
        }

        override fun newArray(size: Int): Array<PlannerFiltersModel?> = arrayOfNulls(size)
    }
}
