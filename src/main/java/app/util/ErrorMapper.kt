/*
 * Makes errors.ErrorMapper available under this package, as an alias.
 */
package app.util

typealias ErrorMapper = errors.ErrorMapper
