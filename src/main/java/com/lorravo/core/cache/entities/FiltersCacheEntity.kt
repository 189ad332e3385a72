/*
 * Holds a saved set of map filters. Only mapType has no default, so the Moshi-generated adapter
 * can build an entity from JSON that holds just that field, with every switch off, speeds at zero,
 * lists empty and the nullable numbers null.
 */
package com.lorravo.core.cache.entities

import model.Result
import com.squareup.moshi.JsonClass

/**
 * rating, maximumDistance and maxKilowattHourPrice default to null instead of zero, which keeps an
 * unset value distinct from an explicit zero.
 */
@JsonClass(generateAdapter = true)
data class FiltersCacheEntity(
    val mapType: Result,
    val isFilterPassEnabled: Boolean = false,
    val isFilterTelreFenEnabled: Boolean = false,
    val speeds: Int = 0,
    val connectors: List<FiltersConnectorCacheEntity> = emptyList(),
    val amenities: List<String> = emptyList(),
    // networks included
    val isFilterNetworkIncludedEnabled: Boolean = false,
    val networksIncluded: List<FiltersNetworkCacheEntity> = emptyList(),
    // networks excluded
    val isFilterNetworkExcludedEnabled: Boolean = false,
    val networksExcluded: List<FiltersNetworkCacheEntity> = emptyList(),
    // rating
    val rating: Int? = null,
    val isFilterHighwaysEnabled: Boolean = false,
    val isFilterPersonEnabled: Boolean = false,
    val isFilterFreeEnabled: Boolean = false,
    val isFilterAlwaysOpenEnabled: Boolean = false,
    val maximumDistance: Int? = null,
    val isFilterHSEnabled: Boolean = false,
    val isOnlyKilowattHourEnabled: Boolean = false,
    val isMaxKilowattHourPriceEnabled: Boolean = false,
    val maxKilowattHourPrice: Int? = null
)
