package feedback

import app.error.toDomainError

/**
 * Errors are mapped to domain errors, then rethrown.
 */
suspend fun AddCheckinErrorHandler(error: Throwable): Nothing = throw error.toDomainError()
