/*
 * Analytics event type with no constructor arguments or fields of its own.
 */
package app.data

import events.AnalyticsEvent

class PlaceholderValue() : AnalyticsEvent()
