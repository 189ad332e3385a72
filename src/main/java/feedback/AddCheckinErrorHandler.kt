package feedback

import app.checkin.toCheckinError
import app.error.toDomainError

/**
 * Errors are mapped to checkin errors before the domain mapping, then rethrown.
 */
suspend fun AddCheckinErrorHandler(error: Throwable): Nothing = throw error.toCheckinError().toDomainError()
