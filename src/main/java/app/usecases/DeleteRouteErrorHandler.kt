/*
 * Ends a route-deletion flow by throwing the error mapError derives from the caught exception;
 * never returns normally.
 */
package app.usecases

import app.result.ApiResult
import errors.mapError
import kotlinx.coroutines.flow.FlowCollector

private class DeleteRouteErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Throwable, DeleteRouteUCResponse>>,
        exception: Throwable
    ): Nothing {
                    throw mapError(exception)
                }
}
