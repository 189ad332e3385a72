package com.lorravo.multiplatform.api.apis.community_charges.entities

import com.lorravo.multiplatform.api.apis.pools.entities.PoolDetailCountryEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "pool" object of a public charge: its name, icon, position and address.
 */
@Serializable
class UserChargeDetailsPoolEntity(
    val name: String = "",
    @SerialName("icon_url") val iconUrl: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("postal_code") val zip: String? = null,
    val city: String? = null,
    @SerialName("street_name") val street: String? = null,
    val number: String? = null,
    val country: PoolDetailCountryEntity? = null,
    @SerialName("storey") val floor: String? = null,
)
