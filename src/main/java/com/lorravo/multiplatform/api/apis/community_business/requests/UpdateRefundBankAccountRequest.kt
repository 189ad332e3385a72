package com.lorravo.multiplatform.api.apis.community_business.requests

import kotlinx.serialization.Serializable

/** The bank account refunds are paid to. */
@Serializable
data class UpdateRefundBankAccountRequest(val iban: String, val bic: String)
