/*
 * Analytics event with no payload beyond its AnalyticsEvent base type.
 */
package app.messages

import app.events.AnalyticsEvent

class EmptyEvent : AnalyticsEvent()
