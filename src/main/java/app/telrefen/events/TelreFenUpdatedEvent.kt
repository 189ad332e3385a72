package app.telrefen.events

import analytics.AnalyticsEvent
import app.charging.model.SessionEvent

/**
 * Wraps a session update as an AnalyticsEvent.
 */
data class TelreFenUpdatedEvent(val event: SessionEvent) : AnalyticsEvent()
