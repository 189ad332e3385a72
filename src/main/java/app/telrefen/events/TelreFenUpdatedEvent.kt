package app.telrefen.events

import analytics.AnalyticsEvent
import app.charging.model.SessionEvent

/**
 * Wraps a session update as a c_2 event.
 */
data class TelreFenUpdatedEvent(val event: SessionEvent) : AnalyticsEvent()
