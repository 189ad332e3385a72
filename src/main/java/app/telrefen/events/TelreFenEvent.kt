package app.telrefen.events

import analytics.AnalyticsEvent
import app.charging.model.TelreFenModel

/**
 * Wraps a remote charge model as an AnalyticsEvent.
 */
class TelreFenEvent(val telreFen: TelreFenModel): AnalyticsEvent()
