/*
 * Promotion tier holding network names, with thresholdPercent fixed at 15.
 */
package network.promotions

import kotlinx.parcelize.Parcelize

@Parcelize
class MoreThanOrEqualToFifteenPercentModel(override val networks: List<String>) : NetworkPromotionModel(networks = networks, thresholdPercent = 15) {
    companion object
}
