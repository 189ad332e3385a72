/*
 * Handles a failed update flow by passing the exception through ErrorReporter.report, then
 * ExceptionMapper.map, and throwing the mapped result, so nothing is emitted to the collector.
 */
package account

import app.result.ApiResult
import errors.ErrorReporter
import app.errors.ExceptionMapper
import kotlinx.coroutines.flow.FlowCollector

class UpdateUserErrorContinuation : suspend (FlowCollector<ApiResult<Throwable, Unit>>, Throwable) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, Unit>>, exception: Throwable) {
        throw ExceptionMapper.map(ErrorReporter.report(exception))
    }
}
