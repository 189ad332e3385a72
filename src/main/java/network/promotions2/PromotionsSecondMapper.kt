/*
 * Wraps the given list in a MoreThanOrEqualToFifteenPercentModel without checking its element
 * type.
 */
package network.promotions2

import network.promotions.MoreThanOrEqualToFifteenPercentModel

object PromotionsSecondMapper : (List<*>) -> MoreThanOrEqualToFifteenPercentModel {
    override fun invoke(list: List<*>) =
        MoreThanOrEqualToFifteenPercentModel(list as List<Nothing>)
}
