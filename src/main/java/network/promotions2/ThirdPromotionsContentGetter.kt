/*
 * Returns the networks value of a MoreThanOrEqualToFivePercentNetworkPromotionModel, typed as
 * Any?.
 */
package network.promotions2

import network.promotions.MoreThanOrEqualToFivePercentNetworkPromotionModel

object ThirdPromotionsContentGetter : (MoreThanOrEqualToFivePercentNetworkPromotionModel) -> Any? {
    override fun invoke(model: MoreThanOrEqualToFivePercentNetworkPromotionModel) = model.networks
}
