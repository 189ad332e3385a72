/*
 * Re-exports the errors package's reporter and mapper types. Each function here, and
 * ExceptionMapper.map, returns errors.mapError for the given throwable, so every name gives the
 * same result.
 */
package app.errors

typealias ErrorReporter = errors.ErrorReporter
typealias ErrorMapper = errors.ErrorMapper

fun mapError(error: Throwable): Throwable = errors.mapError(error)
fun mapThrowable(error: Throwable): Throwable = errors.mapError(error)
fun mapException(error: Throwable): Throwable = errors.mapError(error)
fun wrapError(error: Throwable): Throwable = errors.mapError(error)
fun wrapUseCaseError(error: Throwable): Throwable = errors.mapError(error)
fun asUseCaseException(error: Throwable): Throwable = errors.mapError(error)

object ExceptionMapper {
    fun map(error: Throwable): Throwable = errors.mapError(error)
}
