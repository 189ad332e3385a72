package app.telrefen.events

import analytics.AnalyticsEvent
import app.charging.model.PassEventChargePriceModel

/**
 * Carries a computed charge price as an AnalyticsEvent.
 */
data class TelreFenPriceComputed(val event: PassEventChargePriceModel): AnalyticsEvent()
