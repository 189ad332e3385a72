/*
 * Models one serializable invoice listing: a count, nullable next and previous strings, and the
 * invoice items.
 */
package com.lorravo.multiplatform.api.apis.billy.entities

import kotlinx.serialization.Serializable

@Serializable
public data class InvoicesResponseEntity(
    public val count: Int,
    public val next: String?,
    public val previous: String?,
    public val items: List<InvoiceEntity>,
)
