package app.telrefen.events

import analytics.AnalyticsEvent
import app.charging.model.TelreFenModel

/**
 * Wraps a remote charge model as a c_2 event.
 */
class TelreFenEvent(val telreFen: TelreFenModel): AnalyticsEvent()
