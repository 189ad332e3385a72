/*
 * Holds one decoded network offer: snake_case JSON keys map to camelCase properties, and
 * subscription_modes decodes as a list of OfferPricingEntity.
 */
package com.lorravo.multiplatform.api.apis.network_subscriptions.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs every key except subscription_id, which becomes null when it is absent.
 */
@Serializable
data class NetworkOfferEntity(
    @SerialName("id")
    val id: Long,
    @SerialName("code")
    val code: String,
    @SerialName("name")
    val name: String,
    @SerialName("description")
    val description: String,
    @SerialName("brand_name")
    val brandName: String,
    @SerialName("brand_icon_url")
    val brandIconUrl: String,
    @SerialName("about_url")
    val aboutUrl: String,
    @SerialName("all_prices_url")
    val allPricesUrl: String,
    @SerialName("advantages")
    val advantages: List<String>,
    @SerialName("subscription_modes")
    val subscriptionModes: List<OfferPricingEntity>,
    @SerialName("condition_id")
    val conditionId: Long,
    @SerialName("subscription_id")
    val subscriptionId: Long? = null,
)
