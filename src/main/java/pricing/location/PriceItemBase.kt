/*
 * Analytics event with no fields of its own.
 */
package pricing.location

import analytics.AnalyticsEvent

class PriceItemBase : AnalyticsEvent()
