/*
 * Looks up a location for an address string as a cold flow; each collection repeats the repository
 * call through GetLocationInvokeCoroutine.
 */
package app.usecases.places

import app.model.LocationModel
import app.support.data.SupportRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLocationFromAddressUC(val repository: SupportRepository ) {
    operator fun invoke(address: String): Flow<LocationModel> = flow { GetLocationInvokeCoroutine(this@GetLocationFromAddressUC, address).invoke(this) }
}
