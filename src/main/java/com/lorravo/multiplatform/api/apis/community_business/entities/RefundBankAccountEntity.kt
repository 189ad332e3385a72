/*
 * Serializable IBAN and BIC pair whose JSON keys match the property names.
 */
package com.lorravo.multiplatform.api.apis.community_business.entities

import kotlinx.serialization.Serializable

@Serializable
data class RefundBankAccountEntity(
    val iban: String,
    val bic: String
)
