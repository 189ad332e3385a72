/*
 * For each anonymous token, switches to photoRepository's GetVehicleBrands flow for that token
 * string, cancelling the previous one.
 */
package app.usecases

import app.model.AnonymousTokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

context(photoRepository: ServiceAndRepository)
private suspend fun Flow<AnonymousTokenModel>.VehicleBrandsFlatMap() = flatMapLatest {
    photoRepository.GetVehicleBrands(it.token.value)
}
