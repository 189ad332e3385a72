/*
 * Serializable model of one payment mean: the id, the is_default flag and the type are required,
 * while card and bank details are optional and decode to null when their snake_case keys are
 * absent.
 */
package com.lorravo.multiplatform.api.apis.payme.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * last_four, last_four_digits and last_two_digits each map to a separate property, and nothing
 * here merges them.
 */
@Serializable
data class PaymentMeanEntity(
    val id: Long,
    @SerialName("is_default")
    val isDefault: Boolean,
    val type: String,
    @SerialName("last_four")
    val lastFour: String? = null,
    @SerialName("expiry_month")
    val expiryMonth: Int? = null,
    @SerialName("expiry_year")
    val expiryYear: Int? = null,
    val brand: String? = null,
    @SerialName("bank_name")
    val bankName: String? = null,
    @SerialName("country_code")
    val countryCode: String? = null,
    @SerialName("last_four_digits")
    val lastFourDigits: String? = null,
    @SerialName("single_use_payment_type")
    val singleUsePaymentType: String? = null,
    @SerialName("last_two_digits")
    val lastTwoDigits: String? = null
)
