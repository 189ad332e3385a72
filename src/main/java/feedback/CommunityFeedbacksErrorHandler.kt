/*
 * Maps any throwable to a domain error and rethrows it; never returns.
 */
package feedback

import app.error.toDomainError

suspend fun CommunityFeedbacksErrorHandler(error: Throwable): Nothing = throw error.toDomainError()
