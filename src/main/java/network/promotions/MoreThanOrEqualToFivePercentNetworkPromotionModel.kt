/*
 * Promotion tier holding network names, with thresholdPercent fixed at 5 percent.
 */
package network.promotions

import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreThanOrEqualToFivePercentNetworkPromotionModel(override val networks: List<String>) : NetworkPromotionModel(networks = networks, thresholdPercent = 5) {
    companion object
}
