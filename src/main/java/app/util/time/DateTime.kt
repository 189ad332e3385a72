/*
 * Makes time.DateTime available under this package, as an alias.
 */
package app.util.time

typealias DateTime = time.DateTime
