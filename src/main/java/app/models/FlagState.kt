/*
 * Analytics event that carries a single boolean enabled value.
 */
package app.models

import app.events.AnalyticsEvent

class FlagState(val enabled: Boolean) : AnalyticsEvent()
