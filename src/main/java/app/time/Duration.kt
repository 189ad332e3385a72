/*
 * Makes time.Duration available in app.time under the same name.
 */
package app.time

typealias Duration = time.Duration
