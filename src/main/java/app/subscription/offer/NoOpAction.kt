/*
 * Empty () -> Unit lambda, usable wherever a click handler is required.
 */
package app.subscription.offer

val NoOpAction = {
}
