/*
 * Maps a place entity to the app's place model. With a latitude and longitude it becomes a details
 * place with a position and a four-corner search box; otherwise it becomes a light place.
 */
package mapper

import app.model.LocationModel
import app.model.Place2
import app.model.PlaceDetailsModel
import app.model.PlaceLightModel
import app.model.SearchQuery
import com.lorravo.multiplatform.api.apis.places.entities.PlaceEntity
import kotlin.math.cos

/** A place with a position becomes a detailed place, its box taken from its bounds or else its radius. */
fun PlaceEntity.toPlace(): Place2 {
    // A missing latitude or longitude yields a light place with no position.
    val lat = latitude ?: return PlaceLightModel(placeId, title, subtitle)
    val lng = longitude ?: return PlaceLightModel(placeId, title, subtitle)
    val box = bounds ?: run {
        // At about 111,320 m per degree of latitude, a 1,000 m radius gives dLat of about 0.00898.
        // No radius gives a zero-size box.
        val dLat = (radiusMeter ?: 0.0) / 111_320.0
        // Longitude degrees shrink with the cosine of the latitude, so at 60° dLng is twice dLat.
        // The 0.01 floor keeps the division bounded near the poles.
        val dLng = dLat / cos(Math.toRadians(lat)).coerceAtLeast(0.01)
        com.lorravo.multiplatform.api.apis.places.entities.PlaceBoundsEntity(lat + dLat, lng + dLng, lat - dLat, lng - dLng)
    }
    // The box corners run north-west, north-east, south-east, south-west.
    return PlaceDetailsModel(
        placeId, title, subtitle, LocationModel(lat, lng),
        SearchQuery(LocationModel(box.north, box.west), LocationModel(box.north, box.east), LocationModel(box.south, box.east), LocationModel(box.south, box.west)),
    )
}
