/*
 * Decodes a page of invoices: a count, the page number from page_num and the invoice list.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoicesResponseEntity(
    @SerialName("count") val count: Long,
    @SerialName("page_num") val page: Long,
    @SerialName("invoices") val invoices: List<InvoiceEntity>,
)
