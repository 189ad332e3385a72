/*
 * Adapts a country lookup flow into pool addresses, copying the fixed geocoded fields and adding
 * each response's content as the last field.
 */
package app.usecases.places

import app.model2.GeocodedAddressModel
import app.model2.PoolAddressModel
import app.usecases.GetCountryUCResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddressMappingFlow(private val upstream: Flow<GetCountryUCResponse>, private val useCase: GeocodedAddressModel ): Flow<PoolAddressModel> {

    /**
     * Nothing is collected upstream until this flow itself is collected, and each collection
     * collects the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<PoolAddressModel>) {
        upstream.collect( AddressMappingCollector(collector, useCase) )
    }

    private class AddressMappingCollector(private val collector: FlowCollector<PoolAddressModel> , private val model: GeocodedAddressModel ): FlowCollector<GetCountryUCResponse>  {

        override suspend fun emit(value: GetCountryUCResponse) {
            // One address is emitted per upstream response, so two responses give two addresses
            // that differ only in the last field.
            collector.emit( PoolAddressModel( model.zip, model.city, model.streetName, model.number, model.floor, value.content ) )
        }

    }

}
