/*
 * Promotion tier holding network names, with thresholdPercent fixed at 10.
 */
package network.promotions

import kotlinx.parcelize.Parcelize

@Parcelize
class MoreThanOrEqualToTenPercentModel(override val networks: List<String>) : NetworkPromotionModel(networks = networks, thresholdPercent = 10) {
    companion object
}
