package destinations

import kotlinx.parcelize.Parcelize
import navigation.BaseDestination
import navigation.args.RouteArgs

/** The offers of a network, named by the offer code. */
class NetworkOfferDestination(route: String, deepLink: Int?) : BaseDestination(route, deepLink) {

    companion object {
        @JvmField
        val DESTINATION = NetworkOfferDestination("/network/offers", null)
    }

    @Parcelize
    class NetworkOfferArgs(val network: String) : RouteArgs
}
