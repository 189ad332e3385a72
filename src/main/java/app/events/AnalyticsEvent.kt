/*
 * Makes analytics.AnalyticsEvent usable from the app.events package.
 */
package app.events

typealias AnalyticsEvent = analytics.AnalyticsEvent
