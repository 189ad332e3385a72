package androidx.car.app.utils

import app.model.FiltersState

/**
 * The app's own filters helper that the shrinker merged under this package name (not a Car App
 * Library class): j counts the active filters, one per criterion, leaving the plug types out.
 */
object a_2 {
    fun j(filters: FiltersState): Int = with(filters) {
        listOf(
            isPassEnabled, isTelreFenEnabled, amenities.isNotEmpty(),
            isNetworkIncludedEnabled && includedNetworks.isNotEmpty(),
            isFilterNetworkExcludedEnabled && excludedNetworks.isNotEmpty(),
            minimumPower > 0, minimumRating > 0, isFilterHighwaysEnabled, isFilterFreeEnabled,
            isFilterAlwaysOpenEnabled, minPercentageDiscount != null, isFilterPersonEnabled,
            isFilterHSEnabled, isOnlyKilowattHourEnabled, isMaxKilowattHourPriceEnabled,
        ).count { it }
    }
}
