/*
 * Catch handler that unwraps the error with JsonFieldReader.unwrap, converts the result with
 * AppHelpers.toAppError and rethrows it, emitting nothing.
 */
package feedback

import app.util.compose.AppHelpers
import json.JsonFieldReader
import kotlinx.coroutines.flow.FlowCollector

internal class EditCheckinErrorHandler :
    suspend (FlowCollector<Any?>, @ParameterName("value") Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        throw AppHelpers.toAppError(JsonFieldReader.unwrap(error))
    }
}
