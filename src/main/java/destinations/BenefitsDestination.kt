package destinations

import kotlinx.parcelize.Parcelize
import navigation.BaseDestination
import navigation.args.RouteArgs
import tracking.BenefitsTracking

/** The benefits of a subscription, opened on one of its tabs. */
class BenefitsDestination(route: String, deepLink: Int?) : BaseDestination(route, deepLink) {

    companion object {
        @JvmField
        val DESTINATION = BenefitsDestination("/benefits", null)
    }

    @Parcelize
    class BenefitsArgs(val tabIndex: Int, val tab: BenefitsTracking.Tab, val origin: BenefitsTracking.Origin) : RouteArgs
}
