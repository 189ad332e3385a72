/*
 * Expense report decoded with kotlinx.serialization; @SerialName maps the snake_case JSON keys
 * onto shorter property names such as status and invoiceUrl.
 */
package com.lorravo.multiplatform.api.apis.community_business.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only invoiceUrl accepts a JSON null, and no property has a default value.
 */
@Serializable
data class ExpenseReportEntity(
    val number: String,
    @SerialName("charge_refund_status") val status: String,
    @SerialName("start_date") val start: String,
    @SerialName("end_date") val end: String,
    @SerialName("report_url") val reportUrl: String,
    @SerialName("proof_url") val invoiceUrl: String?
)
