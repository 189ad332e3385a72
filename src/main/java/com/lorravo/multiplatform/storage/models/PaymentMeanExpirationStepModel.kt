/*
 * Serializable payment-mean expiration steps; the constant names are what gets stored, so keep
 * them unchanged.
 */
package com.lorravo.multiplatform.storage.models

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMeanExpirationStepModel {
    TODAY,
    MONTH,
    TEN_DAYS,
    VIGINTI_DAYS,
    THIRTY_DAYS,
    SD
}
