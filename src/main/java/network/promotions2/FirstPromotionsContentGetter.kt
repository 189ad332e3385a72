/*
 * Returns the networks value of a LessThanFivePercentNetworkPromotionModel, typed as Any?.
 */
package network.promotions2

import network.promotions.LessThanFivePercentNetworkPromotionModel

object FirstPromotionsContentGetter : (LessThanFivePercentNetworkPromotionModel) -> Any? {
    override fun invoke(model: LessThanFivePercentNetworkPromotionModel) = model.networks
}
