/*
 * Makes errors.ErrorReporter available under this package, as an alias.
 */
package app.util

typealias ErrorReporter = errors.ErrorReporter
