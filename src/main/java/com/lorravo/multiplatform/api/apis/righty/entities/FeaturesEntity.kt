/*
 * Holds feature flags decoded from JSON with kotlinx.serialization, each property tied to a
 * snake_case key through SerialName.
 */
package com.lorravo.multiplatform.api.apis.righty.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present or decoding fails; amenities may be
 * null, but under default Json settings its key is still required. Some names differ from their
 * keys, e.g. filters_out_of_service_enabled fills filtersAvailabilities.
 */
@Serializable
data class FeaturesEntity(
    @SerialName("planner_save_enabled")
    val plannerSave: Boolean,
    @SerialName("ads_enabled")
    val ads: Boolean,
    @SerialName("filters_rating_enabled")
    val filtersRating: Boolean,
    @SerialName("filters_amenities_enabled")
    val filtersAmenities: Boolean,
    @SerialName("filters_networks_enabled")
    val filtersNetworks: Boolean,
    @SerialName("amenities")
    val amenities: List<String>?,
    @SerialName("display_plus_ad_at_login")
    val displayPlusWhenLaunched: Boolean,
    @SerialName("filters_out_of_service_enabled")
    val filtersAvailabilities: Boolean,
    @SerialName("has_active_plus_subscription")
    val hasActiveSubscription: Boolean,
    @SerialName("is_tesla_linking_enabled")
    val isTeslaLinkingEnabled: Boolean,
    @SerialName("is_realtime_state_enabled")
    val isRealtimeStateEnabled: Boolean,
)
