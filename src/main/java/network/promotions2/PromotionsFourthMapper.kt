/*
 * Wraps the given list in a MoreThanOrEqualToTenPercentModel without checking its element type.
 */
package network.promotions2

import network.promotions.MoreThanOrEqualToTenPercentModel

object PromotionsFourthMapper : (List<*>) -> MoreThanOrEqualToTenPercentModel {
    override fun invoke(list: List<*>) =
        MoreThanOrEqualToTenPercentModel(list as List<Nothing>)
}
