/*
 * For a token, forwards to the collector every value that emitStationManufacturers produces from
 * the service and the token's value, run inside a fresh flow builder.
 */
package app.usecases

import app.model.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class StationManufacturersFlatMap(
    private val getStationManufacturersUC: ServiceAndRepository
) : suspend (FlowCollector<Any?>, TokenModel) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        it: TokenModel
    ) {
        collector.emitAll(flow { emitStationManufacturers(getStationManufacturersUC.service, it.token.value) })
    }
}
