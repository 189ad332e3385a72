/*
 * Turns one geocoded address into pool addresses: with a country code it streams the country
 * lookup through AddressMappingFlow, otherwise it emits a single address whose last field is null.
 */
package app.usecases.places

import app.model2.GeocodedAddressModel
import app.model2.PoolAddressModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class AddressFetchFlow( private val useCase: GetAddressFromLocationUC ): Any() {
    suspend operator fun invoke(collector: FlowCollector<PoolAddressModel>, value: GeocodedAddressModel) {
        collector.emitAll(if( value.countryCode != null) AddressMappingFlow(useCase.remote.load(value.countryCode), value) else
            flowOf( PoolAddressModel(value.zip, value.city, value.streetName, value.number, value.floor, null ) )
        )
    }
}
