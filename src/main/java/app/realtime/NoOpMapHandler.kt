/*
 * Default object callback for SubscriptionHandlers; it ignores every map.
 */
package app.realtime

val NoOpMapHandler: (Map<String, Any>) -> Unit = {}
