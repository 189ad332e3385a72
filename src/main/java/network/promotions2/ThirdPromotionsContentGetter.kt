package network.promotions2

import network.promotions.MoreThanOrEqualToFivePercentModel

/**
 * Returns networks4 typed as Any?, so callers must cast it themselves.
 */
object ThirdPromotionsContentGetter : (MoreThanOrEqualToFivePercentModel) -> Any? {
    override fun invoke(model: MoreThanOrEqualToFivePercentModel) = model.networks4
}
