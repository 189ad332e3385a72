/*
 * Describes which search filters are switched on and their thresholds, as a Parcelable interface;
 * its only logic combines the network id lists and derives default ids from the pass switch.
 */
package app.model

import android.os.Parcelable
import discount.DiscountValue

interface FiltersState : Parcelable {
    val isPassEnabled: Boolean
    val isTelreFenEnabled: Boolean
    val connectors: List<Long>
    val amenities: List<String>
    val isNetworkIncludedEnabled: Boolean
    val includedNetworks: List<Long>
    val isFilterNetworkExcludedEnabled: Boolean
    val excludedNetworks: List<Long>
    val minimumPower: Int
    val minimumRating: Int
    val isFilterHighwaysEnabled: Boolean
    val isFilterFreeEnabled: Boolean
    val isFilterAlwaysOpenEnabled: Boolean
    val minPercentageDiscount: DiscountValue?
    val isFilterPersonEnabled: Boolean
    val isFilterHSEnabled: Boolean
    val isOnlyKilowattHourEnabled: Boolean
    val isMaxKilowattHourPriceEnabled: Boolean
    val maxKilowattHourPrice: Int?
    val allNetworks: List<Long> get() = includedNetworks + excludedNetworks

    object SearchFiltersDefaults {
        fun defaultIds(filters: FiltersState): List<Long?> =
            listOf(if (filters.isPassEnabled) 23L else null)
    }
}
