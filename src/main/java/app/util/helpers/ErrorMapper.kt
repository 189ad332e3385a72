/*
 * Aliases errors.ErrorMapper here and maps any throwable through it.
 */
package app.util.helpers

typealias ErrorMapper = errors.ErrorMapper

suspend fun Throwable.readErrorJson() = ErrorMapper.map(this)
