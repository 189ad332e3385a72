/*
 * Serializable refund state whose tariff and bank account may be null.
 */
package com.lorravo.multiplatform.api.apis.community_business.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundStateEntity(
    @SerialName("is_feature_enabled") val isFeatureEnabled: Boolean,
    @SerialName("is_active") val enabled: Boolean,
    val tariff: RefundTariffEntity?,
    @SerialName("bank_account") val bankAccount: RefundBankAccountEntity?,
    @SerialName("user_can_edit") val userCanEdit: Boolean,
)
