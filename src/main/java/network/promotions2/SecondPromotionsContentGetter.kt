/*
 * Returns the networks value of a MoreThanOrEqualToFifteenPercentModel, typed as Any?.
 */
package network.promotions2

import network.promotions.MoreThanOrEqualToFifteenPercentModel

object SecondPromotionsContentGetter : (MoreThanOrEqualToFifteenPercentModel) -> Any? {
    override fun invoke(model: MoreThanOrEqualToFifteenPercentModel) = model.networks
}
