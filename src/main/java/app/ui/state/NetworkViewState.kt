/*
 * Analytics event carrying an optional network offer model, possibly null.
 */
package app.ui.state

import app.analytics.AnalyticsEvent
import app.offer.OfferModel

internal class NetworkViewState(network: OfferModel?) : AnalyticsEvent() {
    val  network: OfferModel? = network
}
