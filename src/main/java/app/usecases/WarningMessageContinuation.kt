/*
 * Fetches the download path for an id and passes the result to a collector, payload wrapped as
 * WarningMessageResponse.
 */
package app.usecases

import app.model.TokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementing the suspend function type lets an instance be passed where such a lambda is
 * expected.
 */
internal class WarningMessageContinuation(
    private val settings: RouteRatingApiSettings,
    private val id: Long,
    private val token: TokenModel
) : suspend (FlowCollector<ApiResult<Throwable, WarningMessageResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<Throwable, WarningMessageResponse>>) {
        settings.api.getDownloadPath(id, token.token.value)
            .emitToFlow({ content -> WarningMessageResponse(content) }, collector)
    }
}
