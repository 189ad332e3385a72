package app.map.points

import app.map.marker.MapMarker
import app.model.RouteLocation
import planner.NearbyMarkers

/** The pin of a pool on the search map: the nearby pools' lightning pin, drawn above the others while selected. */
object MapPointFactory {
    fun toMapPoint(item: RouteLocation, isSelected: Boolean): MapMarker = NearbyMarkers.toNearbyMarker(item, isSelected, 1f)
}
