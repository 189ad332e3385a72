/*
 * Rethrows the given throwable after converting it with mapError, and never returns.
 */
package app.usecases

import errors.mapError

internal suspend fun handleSetUserDefaultVehicleError(throwable: Throwable): Nothing = throw throwable.mapError()
