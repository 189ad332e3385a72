/*
 * Serializable promotions in five percentage bands of strings plus a date string; no field has a
 * default, so each must be present when decoding.
 */
package com.lorravo.multiplatform.storage.models

import kotlinx.serialization.Serializable

@Serializable
data class SavedNetworkPromotions(
    val date: String,
    val lessThanFivePercent: List<String>,
    val lessThanTenPercent: List<String>,
    val lessThanFifteenPercent: List<String>,
    val lessThanTwentyPercent: List<String>,
    val moreThanTwentyPercent: List<String>,
)
