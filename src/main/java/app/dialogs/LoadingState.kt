/*
 * An AnalyticsEvent subclass with no fields; only its type tells it apart.
 */
package app.dialogs

import app.analytics.AnalyticsEvent

class LoadingState : AnalyticsEvent()
