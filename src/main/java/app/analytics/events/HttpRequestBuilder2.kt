package app.analytics.events

import analytics.AnalyticsEvent

/** Sent when the pass purchase page is opened; [source] is where from, also the page's utm_source. */
class HttpRequestBuilder2(val source: Source) : AnalyticsEvent() {
    enum class Source { Subscription_Details }
}
