package com.lorravo.multiplatform.api.apis.billy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class InvoiceEntity(
    /** id describes the id of an invoice */
    public val id: Long,
    /** no describes the invoice number */
    public val no: String,
    /** date_created describes the date the invoice was created */
    @SerialName("date_created")
    public val dateCreated: String,
    /** taxed_price describes the price of the invoice including taxes */
    @SerialName("taxed_price")
    public val taxedPrice: Int,
    /** untaxed_price describes the price of the invoice before taxes */
    @SerialName("untaxed_price")
    public val untaxedPrice: Int,
    /** date_paid describes the date where the invoice was paid */
    @SerialName("date_paid")
    public val datePaid: String?,
    /** date_refunded describes the date where the invoice was refunded */
    @SerialName("date_refunded")
    public val dateRefunded: String?,
    /** payment_error describes an error message of the payment */
    @SerialName("payment_error")
    public val paymentError: String?,
    /** state describes the state of the invoice */
    public val state: String,
    /** url describes a link to the invoice */
    public val url: String,
    /** user_id describes the user id that the invoice belongs to */
    @SerialName("user_id")
    public val userId: Long,
    /** company describes a name of a company that is related to the invoice */
    public val company: String?,
    /** payment_mean describes type of the payment */
    @SerialName("payment_mean")
    public val paymentMean: String?,
    /** remaining_amount describes the amount that is still remaining */
    @SerialName("remaining_amount")
    public val remainingAmount: Float,
    /** date_payment_term describes the due date of the invoice */
    @SerialName("date_payment_term")
    public val datePaymentTerm: String,
)
