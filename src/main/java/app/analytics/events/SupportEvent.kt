package app.analytics.events

/**
 * Where a help-center answer was given: the "did this help?" question under a category's articles.
 */
enum class SupportEvent {
    Articles_List,
}
