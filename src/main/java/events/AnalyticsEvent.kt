/*
 * Lets the events package name analytics.AnalyticsEvent without importing it.
 */
package events

typealias AnalyticsEvent = analytics.AnalyticsEvent
