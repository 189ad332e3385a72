package com.lorravo.multiplatform.api.apis.billy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An amount in cents and its currency code. */
@Serializable
data class AmountCentsEntity(
    @SerialName("amount") val amount: Long,
    @SerialName("currency") val currency: String,
)
