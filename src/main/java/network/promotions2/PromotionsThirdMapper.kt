package network.promotions2

import network.promotions.MoreThanOrEqualToFivePercentNetworkPromotionModel

/**
 * Wraps the given list as-is in MoreThanOrEqualToFivePercentNetworkPromotionModel, whatever its element type.
 */
object PromotionsThirdMapper : (List<*>) -> MoreThanOrEqualToFivePercentNetworkPromotionModel {
    override fun invoke(list: List<*>) =
        MoreThanOrEqualToFivePercentNetworkPromotionModel(list as List<Nothing>)
}
