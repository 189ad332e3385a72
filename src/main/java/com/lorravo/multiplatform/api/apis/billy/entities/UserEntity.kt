package com.lorravo.multiplatform.api.apis.billy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A pass holder as the billing API returns it; only the balance is read.
 */
@Serializable
data class UserEntity(
    @SerialName("balance") val balance: AmountCentsEntity,
)
