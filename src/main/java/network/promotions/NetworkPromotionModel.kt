/*
 * Sealed parcelable base pairing a percent threshold with network names.
 */
package network.promotions

import android.os.Parcelable

sealed class NetworkPromotionModel(
    val thresholdPercent: Int,
    open val networks: List<String>
) : Parcelable
