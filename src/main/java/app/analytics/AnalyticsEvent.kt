/*
 * Lets code in this package use analytics.AnalyticsEvent by its short name.
 */
package app.analytics

typealias AnalyticsEvent = analytics.AnalyticsEvent
