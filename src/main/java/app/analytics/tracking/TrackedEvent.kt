/*
 * Lets this package refer to the tracking module's TrackedEvent by name.
 */
package app.analytics.tracking

typealias TrackedEvent = tracking.TrackedEvent
