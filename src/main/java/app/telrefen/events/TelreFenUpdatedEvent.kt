package app.telrefen.events

import a50.c_2
import app.charging.model.SessionEvent

/**
 * Wraps a session update as a c_2 event.
 */
data class TelreFenUpdatedEvent(val event: SessionEvent) : c_2()
