/*
 * Owner contact record; every field defaults to null, so absent keys still decode.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import kotlinx.serialization.Serializable

@Serializable
data class PoolDetailOwnerEntity(
    val name: String? = null,
    val email: String? = null,
    val website: String? = null,
    val phone: PoolDetailOwnerPhoneEntity? = null,
)
