/*
 * Analytics event RealtimeManager tracks after re-listening its stored topics on reconnect.
 */
package app.realtime

import app.analytics.AnalyticsEvent

class ReconnectNotifier : AnalyticsEvent()
