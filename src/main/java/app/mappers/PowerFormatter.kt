package app.mappers

import app.model.LocationModel
import com.lorravo.core.cache.entities.PositionCacheEntity

/** Maps positions between their cached form and the app's location model. */
object PowerFormatter {
    fun toLocation(position: PositionCacheEntity) = LocationModel(position.latitude, position.longitude)

    fun toPosition(location: LocationModel) = PositionCacheEntity(location.latitude, location.longitude)
}
