/*
 * Fetches the compatible count from the holder's service, maps it into CompatibleEvsesCount and
 * passes the result to emitToFlow with this collector.
 */
package app.usecases

import app.result.ApiResult
import app.result.emitToFlow
import app.result.map
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<Throwable, CompatibleEvsesCount>>.compatibleEvsesCountSuspendLambda(useCase: ServiceHolder) {
    useCase.service.getCompatiblesCount().map { CompatibleEvsesCount(it) }.emitToFlow(this)
}
