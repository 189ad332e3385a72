package app.analytics.events

/** The kind of list a car screen shows. */
object ScreenCategory {
    enum class Value { Favorites }
}
