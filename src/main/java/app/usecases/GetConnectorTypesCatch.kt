package app.usecases

import errorhandling.ErrorConverter

/**
 * Holds an upstream failure so it can be rethrown as a converted error.
 */
class GetConnectorTypesCatch(
    val failure: Throwable
) {
    // Rethrows the upstream failure in its converted form.
    fun invokeSuspend(): Nothing {
        throw ErrorConverter.convert(this.failure)
    }
}
