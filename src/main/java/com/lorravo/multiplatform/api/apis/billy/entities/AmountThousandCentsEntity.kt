package com.lorravo.multiplatform.api.apis.billy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An amount in thousandths of a cent (100,000 per currency unit) and its currency code. */
@Serializable
data class AmountThousandCentsEntity(
    @SerialName("amount") val amount: Long,
    @SerialName("currency") val currency: String,
)
