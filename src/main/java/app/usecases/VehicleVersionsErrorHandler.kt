/*
 * Always throws: the given throwable is first converted by mapError.
 */
package app.usecases

import errors.mapError

internal suspend fun handleVehicleVersionsError(throwable: Throwable): Nothing = throw throwable.mapError()
