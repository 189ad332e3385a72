/*
 * Supplies the VehicleBrandModel list for a brand picker. Each AnonymousTokenModel observed from
 * source.repository triggers GetVehicleBrandsSuspendLambda with that token. Each ApiResult is
 * unwrapped by valueOrThrow, and VehicleBrandFlow forwards each response's content list to the
 * picker's collector.
 */
package app.picker

import app.model.VehicleBrandModel
import app.usecases.ServiceAndRepository
import app.usecases.VehicleBrandsErrorHandler
import app.model.AnonymousTokenModel
import app.result.ApiResult
import app.usecases.GetVehicleBrandsSuspendLambda
import app.usecases.GetVehicleBrandsUCResponse as VehicleBrandsResponse
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import ui.picker.PickerViewModel

class VehicleBrandLoader(
    val source: ServiceAndRepository
) : PickerViewModel<VehicleBrandModel>() {

    override fun loadItems(): Flow<List<VehicleBrandModel>> {

        // transformLatest cancels the request for an older token when a newer one arrives, and the
        // lambda receives this transform's FlowCollector. In the catch, upstream exceptions are
        // passed to a new VehicleBrandsErrorHandler, and the catch block emits nothing itself.
        val upstream = source.repository.observe().transformLatest<AnonymousTokenModel, ApiResult<Throwable, VehicleBrandsResponse>> { GetVehicleBrandsSuspendLambda(source, it.token.value)(this) }.map { it.valueOrThrow() }
            .catch { VehicleBrandsErrorHandler(it) }


        // Each collect on the returned flow starts a new collection of the whole chain, including
        // the repository flow.
        return VehicleBrandFlow(upstream = upstream)
    }

    private class VehicleBrandFlow(
        private val upstream: Flow<VehicleBrandsResponse>
    ) : Flow<List<VehicleBrandModel>> {

        override suspend fun collect(collector: FlowCollector<List<VehicleBrandModel>>) {
            upstream.collect(VehicleBrandEmitter(collector = collector))
        }

        private class VehicleBrandEmitter(
            private val collector: FlowCollector<List<VehicleBrandModel>>
        ) : FlowCollector<VehicleBrandsResponse> {

            override suspend fun emit(value: VehicleBrandsResponse) {
                collector.emit(value = value.content)
            }
        }
    }
}
