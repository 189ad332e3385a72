/*
 * Returns the networks value of a MoreThanOrEqualToTenPercentModel, typed as Any?.
 */
package network.promotions2

import network.promotions.MoreThanOrEqualToTenPercentModel

object FourthPromotionsContentGetter : (MoreThanOrEqualToTenPercentModel) -> Any? {
    override fun invoke(model: MoreThanOrEqualToTenPercentModel) = model.networks
}
