/*
 * Supplies the StationModel2 list for a picker bound to one stationId. Each TokenModel from the
 * observed settings triggers StationModelsInvokeContinuation for that token. Each ApiResult is
 * unwrapped by valueOrThrow, and failures are rethrown as mapped by mapThrowable. StationModelFlow
 * then hands each response's content list to the picker's collector.
 */
package app.picker

import app.model.StationModel2
import app.usecases.GetStationModelsErrorHandler
import app.model.TokenModel
import app.result.ApiResult
import app.errors.mapThrowable
import app.usecases.StationModelsInvokeContinuation
import kotlinx.coroutines.flow.map
import app.usecases.StationModelsResponse
import app.usecases.UserInvoiceApiSettings
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import ui.picker.PickerViewModel

class StationModelLoader(
    val stationId: Long,
    val source: UserInvoiceApiSettings
) : PickerViewModel<StationModel2>() {


    override fun loadItems(): Flow<List<StationModel2>> {
        // transformLatest cancels the request still running for an older token once a newer one
        // arrives. The continuation receives this transform's FlowCollector as its argument.
        val upstream = source.settings.observeSettings().transformLatest<TokenModel, ApiResult<Throwable, StationModelsResponse>> {
                StationModelsInvokeContinuation(source, stationId, it.token.value)(this)
            }.map { it.valueOrThrow() }.catch { throw mapThrowable(it) }

        return StationModelFlow(upstream = upstream)
    }


    private class StationModelFlow(
        private val upstream: Flow<StationModelsResponse>
    ) : Flow<List<StationModel2>> {

        /**
         * Every collect starts a fresh collection of upstream. Exceptions thrown by the downstream
         * collector surface outside the catch above it.
         */
        override suspend fun collect(collector: FlowCollector<List<StationModel2>>) {
            upstream.collect(StationModelEmitter(collector = collector))
        }

        private class StationModelEmitter(
            private val collector: FlowCollector<List<StationModel2>>
        ) : FlowCollector<StationModelsResponse> {

            override suspend fun emit(value: StationModelsResponse) {
                collector.emit(value = value.content)
            }
        }
    }
}
