/*
 * Supplies the VehicleVersionModel list for the picker of one vehicle model. Each
 * AnonymousTokenModel observed from source.mapper triggers vehicleVersionsInvoke for the model id
 * and token. Each element is cast to GetVehicleVersionsResponse, and VehicleVersionFlow forwards
 * each response's content list to the picker's collector.
 */
package app.picker

import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.usecases.DependencyHolder
import app.usecases.GetVehicleVersionsResponse
import app.usecases.VehicleVersionsErrorHandler2
import app.model.AnonymousTokenModel
import app.usecases.vehicleVersionsInvoke
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import ui.picker.PickerViewModel

class VehicleVersionLoader(
    val model: VehicleModelModel,
    val source: DependencyHolder
) : PickerViewModel<VehicleVersionModel>() {

    override fun loadItems(): Flow<List<VehicleVersionModel>> {
        // The model id is captured once, so every token change requests versions for the same
        // model.
        val modelId = model.id

        // An element of another type makes the cast throw ClassCastException, which reaches the
        // VehicleVersionsErrorHandler2 instance passed as the catch action. transformLatest drops
        // work for an older token when a newer one arrives.
        val upstream = source.mapper.observe().transformLatest<AnonymousTokenModel, Any?> { vehicleVersionsInvoke(source, modelId, it.token.value) }.map { it as GetVehicleVersionsResponse }
            .catch(VehicleVersionsErrorHandler2())

        return VehicleVersionFlow(upstream = upstream)
    }

    private class VehicleVersionFlow(
        private val upstream: Flow<GetVehicleVersionsResponse>
    ) : Flow<List<VehicleVersionModel>> {
        override suspend fun collect(collector: FlowCollector<List<VehicleVersionModel>>) {
            upstream.collect(VehicleVersionEmitter(collector = collector))
        }

        private class VehicleVersionEmitter(
            private val collector: FlowCollector<List<VehicleVersionModel>>
        ) : FlowCollector<GetVehicleVersionsResponse> {

            override suspend fun emit(value: GetVehicleVersionsResponse) {
                collector.emit(value = value.content)
            }
        }
    }

}
