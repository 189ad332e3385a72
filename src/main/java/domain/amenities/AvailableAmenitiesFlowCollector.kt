/*
 * Loads all amenities, then emits one list ordered by the remote config's amenity ids. Ids without
 * a matching amenity are dropped, and repeated ids repeat the amenity.
 */
package domain.amenities

import app.model.Amenity
import app.session.RemoteConfig
import kotlinx.coroutines.flow.FlowCollector

class AvailableAmenitiesFlowCollector internal constructor(private val useCase: GetAvailableAmenitiesUseCase) {
    suspend fun FlowCollector<List<Amenity>>.run() {
        val amenities = useCase.repository.amenitySource.getAmenities()
        val availableIds = RemoteConfig.getConfig().amenityIds
        val availableAmenities = availableIds.mapNotNull { availableId -> amenities.find { it.id == availableId } }
        emit(availableAmenities)
    }
}
