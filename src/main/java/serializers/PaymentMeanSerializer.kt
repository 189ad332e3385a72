/*
 * Declares a memberless singleton that only extends AnalyticsEvent.
 */
package serializers

import analytics.AnalyticsEvent

object PaymentMeanSerializer : AnalyticsEvent()
