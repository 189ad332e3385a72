/*
 * Wraps the offers that a JSON response carries under the items key.
 */
package com.lorravo.multiplatform.api.apis.network_subscriptions.entities

import kotlinx.serialization.Serializable

@Serializable
data class OfferEntityResponse(
    val items: List<NetworkOfferEntity>
)
