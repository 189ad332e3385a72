/*
 * Converts the throwable with mapError and throws the result, so the call never returns.
 */
package app.usecases

import errors.mapError

internal suspend fun handleUserPassError(throwable: Throwable): Nothing = throw throwable.mapError()
