/*
 * Groups the five promotion tiers, each optional, into one parcelable value whose equality and
 * hash depend only on each tier's network list. Three of the tiers are plain classes with no
 * equals of their own, so comparing the tiers themselves would compare identity. Comparing their
 * networks gives value equality for every tier.
 */
package network.promotions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkPromotionsModel(
    val lessThanFivePercent: LessThanFivePercentNetworkPromotionModel?,
    val moreThanOrEqualToFivePercent: MoreThanOrEqualToFivePercentNetworkPromotionModel?,
    val moreThanOrEqualToTenPercent: MoreThanOrEqualToTenPercentModel?,
    val moreThanOrEqualToFifteenPercent: MoreThanOrEqualToFifteenPercentModel?,
    val moreThanOrEqualToTwentyPercent: MoreThanOrEqualToTwentyPercentModel?
) : Parcelable {
    /**
     * Equal when each tier's networks match. A null tier matches only another null tier, so null
     * and a tier with an empty list differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is NetworkPromotionsModel) {
            other.lessThanFivePercent?.networks == this.lessThanFivePercent?.networks &&
                    other.moreThanOrEqualToFivePercent?.networks == this.moreThanOrEqualToFivePercent?.networks &&
                    other.moreThanOrEqualToTenPercent?.networks == this.moreThanOrEqualToTenPercent?.networks &&
                    other.moreThanOrEqualToFifteenPercent?.networks == this.moreThanOrEqualToFifteenPercent?.networks &&
                    other.moreThanOrEqualToTwentyPercent?.networks == this.moreThanOrEqualToTwentyPercent?.networks
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Mirrors equals, with each absent tier contributing 0 and the results folded with the
        // multiplier 31, so equal models hash alike.
        var result = lessThanFivePercent?.networks?.hashCode() ?: 0
        result = 31 * result + (moreThanOrEqualToFivePercent?.networks?.hashCode() ?: 0)
        result = 31 * result + (moreThanOrEqualToTenPercent?.networks?.hashCode() ?: 0)
        result = 31 * result + (moreThanOrEqualToFifteenPercent?.networks?.hashCode() ?: 0)
        result = 31 * result + (moreThanOrEqualToTwentyPercent?.networks?.hashCode() ?: 0)
        return result
    }
}
