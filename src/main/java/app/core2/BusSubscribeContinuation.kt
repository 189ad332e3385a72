package app.core2

import app.analytics.AnalyticsEvent

class BusSubscribeContinuation(
    private val subject: String,
    private val handler: (AnalyticsEvent) -> Unit
) {
    /** Delivers [item] to the handler once, and only if it was posted for this subject. */
    fun handle(item: BusEvent?) {
        item?.let { e: BusEvent ->
            if (e.subject == this.subject && !e.consumed) {
                e.consumed = true
                handler(e.event)
            }
        }
    }
}
