/*
 * Turns any throwable into a resolved error and rethrows it wrapped, so invoke never returns
 * normally.
 */
package app.pool2

import app.errors.mapError as resolveError
import app.errors.wrapError as wrapException

class PoolDetailsErrorContinuation {

    suspend operator fun invoke(throwable: Throwable): Nothing {

        // Rethrow the resolved error.
        throw wrapException(resolveError(throwable))
    }
}
