/*
 * Shared default contribution, built by DefaultStateFactory on first access and then reused.
 */
package app.evrero

val defaultState = lazy(DefaultStateFactory)
