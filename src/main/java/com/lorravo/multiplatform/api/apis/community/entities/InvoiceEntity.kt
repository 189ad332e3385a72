/*
 * Decodes one invoice from JSON, keeping price, number, state and creation date as raw strings.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two payment fields may be null; the rest must be present. The url key is read into
 * pdfURL.
 */
@Serializable
data class InvoiceEntity(
    @SerialName("id") val id: Long,
    @SerialName("no") val no: String,
    @SerialName("price") val price: String,
    @SerialName("date_created") val dateCreated: String,
    @SerialName("state") val state: String,
    @SerialName("payment_link") val paymentURL: String?,
    @SerialName("payment_error") val paymentError: String?,
    @SerialName("url") val pdfURL: String,
)
