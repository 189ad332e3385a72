/*
 * Parcelable pair of bank account codes, IBAN and BIC, used by refund models.
 */
package app.refund.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundBankAccountModel(
    val iban: String,
    val bic: String,
) : Parcelable
