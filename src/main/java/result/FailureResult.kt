/*
 * An AnalyticsEvent that carries a Throwable as its public throwable property.
 */
package result

import analytics.AnalyticsEvent

class FailureResult(val throwable: Throwable): AnalyticsEvent()
