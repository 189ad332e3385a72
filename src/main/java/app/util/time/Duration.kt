/*
 * Makes time.Duration available under this package, as an alias.
 */
package app.util.time

typealias Duration = time.Duration
