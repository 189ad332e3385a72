/*
 * A single shared AnalyticsEvent instance with no fields of its own.
 */
package app.dialogs

import app.analytics.AnalyticsEvent

object EmptyState : AnalyticsEvent() {
}
