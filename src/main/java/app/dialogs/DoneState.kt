/*
 * An AnalyticsEvent subclass with no fields; only its type distinguishes it.
 */
package app.dialogs

import app.analytics.AnalyticsEvent

class DoneState : AnalyticsEvent()
