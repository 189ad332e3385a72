/*
 * Groups the charges listed under one date string, with each element decoded as a
 * UserChargeEntity.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.Serializable

@Serializable
data class UserChargesEntity(
    val date: String,
    val charges: List<UserChargeEntity>,
)
