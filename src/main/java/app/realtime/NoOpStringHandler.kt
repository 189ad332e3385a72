/*
 * Default message callback for SubscriptionHandlers; it ignores every string.
 */
package app.realtime

val NoOpStringHandler: (String) -> Unit = {}
