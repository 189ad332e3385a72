/*
 * Gives the analytics module's AnalyticsEvent base class the name BaseComponent here.
 */
package app.base

typealias BaseComponent = analytics.AnalyticsEvent
