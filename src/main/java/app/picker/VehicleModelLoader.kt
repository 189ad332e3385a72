/*
 * Supplies the VehicleModelModel list for the picker of one brand. Each AnonymousTokenModel
 * observed from source.converter triggers VehicleModelsSuspend for the brand id and token. Each
 * element is cast to an ApiResult and unwrapped by valueOrThrow, and VehicleModelFlow forwards
 * each response's content list to the picker's collector.
 */
package app.picker

import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.usecases.DataSourceConverterPair
import app.model.AnonymousTokenModel
import app.result.ApiResult
import app.usecases.VehicleModelsSuspend
import kotlinx.coroutines.flow.map
import app.usecases.VehicleModelsErrorHandler
import app.usecases.GetVehicleModelsUCResponse as VehicleModelsResponse
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import ui.picker.PickerViewModel

class VehicleModelLoader(val brand: VehicleBrandModel, val source: DataSourceConverterPair) :
    PickerViewModel<VehicleModelModel>() {

    override fun loadItems(): Flow<List<VehicleModelModel>> {

        // The brand id is read once here and captured by the transform, so every token change
        // requests models for the same brand.
        val brandId = brand.id

        // transformLatest cancels the request for an older token once a newer one arrives.
        // Emissions are typed Any?, hence the cast in map. Upstream errors go to
        // VehicleModelsErrorHandler, which is invoked in the catch.
        val upstream = source.converter.observe().transformLatest<AnonymousTokenModel, Any?> { VehicleModelsSuspend(source, brandId, it.token.value)(this) }
            .map { @Suppress("UNCHECKED_CAST") (it as ApiResult<Throwable, VehicleModelsResponse>).valueOrThrow() }
            .catch { VehicleModelsErrorHandler(it)() }

        return VehicleModelFlow(upstream = upstream)
    }

    private class VehicleModelFlow(
        private val upstream: Flow<VehicleModelsResponse>
    ) : Flow<List<VehicleModelModel>> {
        override suspend fun collect(collector: FlowCollector<List<VehicleModelModel>>) {
            upstream.collect(VehicleModelEmitter(collector = collector))
        }

        private class VehicleModelEmitter(
            private val collector: FlowCollector<List<VehicleModelModel>>
        ) : FlowCollector<VehicleModelsResponse> {

            override suspend fun emit(value: VehicleModelsResponse) {
                collector.emit(value.content)
            }
        }
    }
}
