package network.promotions2

import network.promotions.MoreThanOrEqualToFivePercentModel

/**
 * Wraps the given list as-is in MoreThanOrEqualToFivePercentModel, whatever its element type.
 */
object PromotionsThirdMapper : (List<*>) -> MoreThanOrEqualToFivePercentModel {
    override fun invoke(list: List<*>) =
        MoreThanOrEqualToFivePercentModel(list as List<Nothing>)
}
