package common

/** Helpers of the use cases: the form an error is thrown in, and a value that is absent. */
object CommonUtils {
    fun toThrowable(error: Throwable): Throwable = errors.mapError(error)

    fun isMissing(value: Any?) = value == null
}

fun Throwable.mapError(): Throwable = errors.mapError(this)
