package app.analytics

/**
 * The name identifies the event; params must hold non-null values.
 */
interface AnalyticsEvent {
    val name: String
    val params: Map<String, Any>
}
