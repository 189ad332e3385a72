/*
 * Wraps the given list in a MoreThanOrEqualToTwentyPercentModel without checking its element type.
 */
package network.promotions2

import network.promotions.MoreThanOrEqualToTwentyPercentModel

object PromotionsFifthMapper : (List<*>) -> MoreThanOrEqualToTwentyPercentModel {
    override fun invoke(list: List<*>) =
        MoreThanOrEqualToTwentyPercentModel(list as List<Nothing>)
}
