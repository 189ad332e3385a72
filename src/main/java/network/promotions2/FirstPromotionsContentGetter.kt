package network.promotions2

import network.promotions.LessThanFivePercentModel

/**
 * Returns networks2 typed as Any?, so callers must cast it themselves.
 */
object FirstPromotionsContentGetter : (LessThanFivePercentModel) -> Any? {
    override fun invoke(model: LessThanFivePercentModel) = model.networks2
}
