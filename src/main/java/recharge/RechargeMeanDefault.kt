/*
 * Analytics event type that carries no data of its own.
 */
package recharge

import app.analytics.AnalyticsEvent

class RechargeMeanDefault : AnalyticsEvent()
