/*
 * Flattens a set of search-filter settings into an Android Parcel and rebuilds it, field by field
 * in one fixed order. Booleans travel as ints 1 or 0. Each list of Long ids is written as a size
 * followed by that many longs, and amenities go through the Parcel string-list format. The two
 * nullable values are written as a presence flag followed by the value only when present. CREATOR
 * must read exactly what writeToParcel writes, in the same order, because the parcel has no field
 * names to resynchronise on.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import discount.DiscountValue

/**
 * The default instance has every toggle off, empty id lists, zero power and rating, and no
 * discount or price limit.
 */
data class SearchFiltersModel(
    override val isPassEnabled: Boolean = false,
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
    override val isFilterFreeEnabled: Boolean = false,
    override val isFilterAlwaysOpenEnabled: Boolean = false,
    override val minPercentageDiscount: DiscountValue? = null,
    override val isFilterPersonEnabled: Boolean = false,
    override val isFilterHSEnabled: Boolean = false,
    override val isOnlyKilowattHourEnabled: Boolean = false,
    override val isMaxKilowattHourPriceEnabled: Boolean = false,
    override val maxKilowattHourPrice: Int? = null
) : FiltersState, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchFiltersModel> {
            override fun createFromParcel(parcel: Parcel): SearchFiltersModel {
                // Named arguments are evaluated in source order, so this argument list is the read
                // order and must mirror writeToParcel line for line.
                return SearchFiltersModel(
                    isPassEnabled = (parcel.readInt() != 0),
                    isTelreFenEnabled = (parcel.readInt() != 0),
                    connectors = parcel.readInt()
                        .let { size ->
                            ArrayList<Long>(size).apply {
                                repeat(size) {
                                    add(parcel.readLong())
                                }
                            }
                        },
                    amenities = parcel.createStringArrayList()!!,
                    isNetworkIncludedEnabled = (parcel.readInt() != 0),
                    includedNetworks = parcel.readInt()
                        .let { size ->
                            ArrayList<Long>(size).apply {
                                repeat(size) {
                                    add(parcel.readLong())
                                }
                            }
                        },
                    isFilterNetworkExcludedEnabled = (parcel.readInt() != 0),
                    excludedNetworks = parcel.readInt()
                        .let { size ->
                            ArrayList<Long>(size).apply {
                                repeat(size) {
                                    add(parcel.readLong())
                                }
                            }
                        },
                    minimumPower = parcel.readInt(),
                    minimumRating = parcel.readInt(),
                    isFilterHighwaysEnabled = (parcel.readInt() != 0),
                    isFilterFreeEnabled = (parcel.readInt() != 0),
                    isFilterAlwaysOpenEnabled = (parcel.readInt() != 0),
                    minPercentageDiscount = if (parcel.readInt() == 0) {
                        null
                    } else parcel.readInt()
                        .let {
                            DiscountValue(
                                it
                            )
                        },
                    isFilterPersonEnabled = (parcel.readInt() != 0),
                    isFilterHSEnabled = (parcel.readInt() != 0),
                    isOnlyKilowattHourEnabled = (parcel.readInt() != 0),
                    isMaxKilowattHourPriceEnabled = (parcel.readInt() != 0),
                    maxKilowattHourPrice = if (parcel.readInt() == 0) {
                        null
                    } else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SearchFiltersModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here defines the parcel layout that CREATOR depends on, so adding or moving
     * a field means changing both places together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isPassEnabled) 1 else 0)
        out.writeInt(if (isTelreFenEnabled) 1 else 0)
        out.writeInt(connectors.size)
        for (item in connectors) {
            out.writeLong(item)
        }
        // Unlike the Long lists, amenities use Parcel's own string-list encoding, which CREATOR
        // reads back with createStringArrayList.
        out.writeStringList(amenities)
        out.writeInt(if (isNetworkIncludedEnabled) 1 else 0)
        out.writeInt(includedNetworks.size)
        for (item in includedNetworks) {
            out.writeLong(item)
        }
        out.writeInt(if (isFilterNetworkExcludedEnabled) 1 else 0)
        out.writeInt(excludedNetworks.size)
        for (item in excludedNetworks) {
            out.writeLong(item)
        }
        out.writeInt(minimumPower)
        out.writeInt(minimumRating)
        out.writeInt(if (isFilterHighwaysEnabled) 1 else 0)
        out.writeInt(if (isFilterFreeEnabled) 1 else 0)
        out.writeInt(if (isFilterAlwaysOpenEnabled) 1 else 0)
        // Nullable values are written as a presence flag followed by the value.
        minPercentageDiscount
            ?.apply {
                // apply returns the non-null receiver, so the elvis branch writes 0 only when
                // minPercentageDiscount is null.
                out.writeInt(1)
                out.writeInt(this.value)
            }
            ?: kotlin.run {
                out.writeInt(0)
            }
        out.writeInt(if (isFilterPersonEnabled) 1 else 0)
        out.writeInt(if (isFilterHSEnabled) 1 else 0)
        out.writeInt(if (isOnlyKilowattHourEnabled) 1 else 0)
        out.writeInt(if (isMaxKilowattHourPriceEnabled) 1 else 0)
        maxKilowattHourPrice
            ?.apply {
                // The flag keeps a price of 0 distinct from no price: 0 is written as 1, 0, while
                // null is written as a single 0.
                out.writeInt(1)
                out.writeInt(this)
            }
            ?: kotlin.run {
                out.writeInt(0)
            }
    }
}
