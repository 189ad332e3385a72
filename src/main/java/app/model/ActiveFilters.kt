package app.model

/** The app's own filters helper: count gives the number of active filters, one per criterion, leaving the plug types out. */
object ActiveFilters {
    fun count(filters: FiltersState): Int = with(filters) {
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
