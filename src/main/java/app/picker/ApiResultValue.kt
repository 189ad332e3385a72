package app.picker

import app.result.ApiResult

/** The value of a success; a failure is thrown. */
internal fun <T> ApiResult<Throwable, T>.valueOrThrow(): T = when (this) {
    is ApiResult.Success -> value
    is ApiResult.Failure -> throw error
}
