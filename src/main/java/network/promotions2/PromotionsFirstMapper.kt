package network.promotions2

import network.promotions.LessThanFivePercentModel

/**
 * Wraps the given list as-is in LessThanFivePercentModel, whatever its element type.
 */
object PromotionsFirstMapper : (List<*>) -> LessThanFivePercentModel {
    override fun invoke(list: List<*>) = LessThanFivePercentModel(list as List<Nothing>)
}
