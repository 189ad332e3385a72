/*
 * Parcelable price that applies between a start time and an end time, both kept as strings.
 */
package app.refund.model

import android.os.Parcelable
import app.model.AmountModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundReducedPeriod(
    val price: AmountModel,
    val startTime: String,
    val endTime: String,
) : Parcelable
