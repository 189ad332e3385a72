/*
 * Holds one offer's pricing as decoded from JSON, with snake_case keys renamed by @SerialName.
 */
package com.lorravo.multiplatform.api.apis.network_subscriptions.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two amounts are whole Ints, while frequency and delay are kept as raw strings.
 */
@Serializable
data class OfferPricingEntity(
    val id: Long,
    val name: String,
    @SerialName("initial_payment_taxed_amount")
    val initialPaymentAmount: Int,
    @SerialName("recurring_payment_frequency")
    val recurringPaymentFrequency: String,
    @SerialName("recurring_payment_taxed_amount")
    val recurringPaymentAmount: Int,
    @SerialName("recurring_payment_delay")
    val recurringPaymentDelay: String,
)
