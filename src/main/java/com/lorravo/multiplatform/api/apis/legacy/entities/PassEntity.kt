/*
 * Serializable pass record that maps snake_case JSON keys to shorter property names.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last three fields default to null, so decoding still succeeds when their keys are missing.
 */
@Serializable
data class PassEntity(
    val id: Long,
    @SerialName("pass_state") val state: String,
    val issuer: String,
    @SerialName("serial_no_number") val serial: Int,
    @SerialName("serial_no_year") val year: Int,
    @SerialName("serial_no_month") val month: Int,
    @SerialName("date_activated") val activationDate: String? = null,
    @SerialName("deactivation_reason") val deactivationReason: String? = null,
    @SerialName("tesla_link_status") val teslaLinkState: String? = null,
)
