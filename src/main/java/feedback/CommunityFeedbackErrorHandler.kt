/*
 * Flow catch handler that converts any caught error with AppHelpers.toAppError and rethrows it, so
 * nothing is emitted.
 */
package feedback

import app.util.compose.AppHelpers
import kotlinx.coroutines.flow.FlowCollector

internal class CommunityFeedbackErrorHandler :
    suspend (FlowCollector<Any?>, @ParameterName("value") Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        throw AppHelpers.toAppError(error)
    }
}
