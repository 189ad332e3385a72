/*
 * Makes errors.ErrorReporter available under this package, as an alias.
 */
package app.util.helpers

typealias ErrorReporter = errors.ErrorReporter
