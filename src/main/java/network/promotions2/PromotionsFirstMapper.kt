package network.promotions2

import network.promotions.LessThanFivePercentNetworkPromotionModel

/**
 * Wraps the given list as-is in LessThanFivePercentNetworkPromotionModel, whatever its element type.
 */
object PromotionsFirstMapper : (List<*>) -> LessThanFivePercentNetworkPromotionModel {
    override fun invoke(list: List<*>) = LessThanFivePercentNetworkPromotionModel(list as List<Nothing>)
}
