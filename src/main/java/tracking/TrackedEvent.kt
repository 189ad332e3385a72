package tracking

/**
 * An event the trackers log: the name identifies the event, params carry its values.
 */
interface TrackedEvent {
    val name: String
    val params: Map<String, Any?>
}
