/*
 * Gives the time package's Duration and Distance2 under the units package.
 */
package units

typealias Duration = time.Duration

typealias Distance2 = time.Distance2
