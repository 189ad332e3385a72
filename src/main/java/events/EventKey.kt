package events

/** Keys of the values the services publish. */
enum class EventKey { USER_POSITION }
