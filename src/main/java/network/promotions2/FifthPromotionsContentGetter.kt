/*
 * Returns the networks value of a MoreThanOrEqualToTwentyPercentModel, typed as Any?.
 */
package network.promotions2

import network.promotions.MoreThanOrEqualToTwentyPercentModel

object FifthPromotionsContentGetter : (MoreThanOrEqualToTwentyPercentModel) -> Any? {
    override fun invoke(model: MoreThanOrEqualToTwentyPercentModel) = model.networks
}
