/*
 * Promotion tier holding network names, with thresholdPercent fixed at 0.
 */
package network.promotions

import kotlinx.parcelize.Parcelize

@Parcelize
data class LessThanFivePercentNetworkPromotionModel(override val networks: List<String>) : NetworkPromotionModel(networks = networks, thresholdPercent = 0)
