/*
 * Analytics event type that carries one Long value, named expiry.
 */
package app.data

import events.AnalyticsEvent

class ExpiringValue(val expiry: Long) : AnalyticsEvent()
