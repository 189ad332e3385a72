/*
 * Promotion tier holding network names, with thresholdPercent fixed at 20.
 */
package network.promotions

import kotlinx.parcelize.Parcelize

@Parcelize
class MoreThanOrEqualToTwentyPercentModel(override val networks: List<String>) : NetworkPromotionModel(networks = networks, thresholdPercent = 20) {
    companion object
}
