/*
 * Parcelable refund settings with separate feature and enabled flags, plus a nullable tariff and
 * bank account.
 */
package app.refund.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundStateModel(
    val isFeatureEnabled: Boolean,
    val enabled: Boolean,
    val tariff: RefundTariffModel?,
    val bankAccount: RefundBankAccountModel?,
    val userCanEdit: Boolean,
) : Parcelable
