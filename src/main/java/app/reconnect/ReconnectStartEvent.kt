package app.reconnect

import app.analytics.AnalyticsEvent

/** Analytics event tracked when resubscription after a reconnect starts. */
class ReconnectStartEvent : AnalyticsEvent()
