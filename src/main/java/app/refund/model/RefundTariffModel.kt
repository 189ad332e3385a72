/*
 * Parcelable tariff price that may hold a nested reduced-price period.
 */
package app.refund.model

import android.os.Parcelable
import app.model.AmountModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundTariffModel(
    val price: AmountModel,
    val reducedPeriod: RefundReducedPeriod?,
) : Parcelable
