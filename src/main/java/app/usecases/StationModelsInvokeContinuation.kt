/*
 * Fetches station models for an id using a raw token string and passes the result to the
 * collector, payload wrapped as StationModelsResponse.
 */
package app.usecases

import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

internal class StationModelsInvokeContinuation(
        private val settings: UserInvoiceApiSettings,
        private val id: Long,
        private val token: String
    ) {
        suspend operator fun invoke(collector: FlowCollector<ApiResult<Throwable, StationModelsResponse>>) {
            settings.api.getStationModels(id, token).emitToFlow(
                { payload ->
                    StationModelsResponse(payload)
                },
                collector
            )
        }
    }
