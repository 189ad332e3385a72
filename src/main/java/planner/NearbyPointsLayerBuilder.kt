/*
 * Turns the found nearby pools into the NEARBY_POINTS layer, which stays empty while planning is
 * off; MapFragmentVM rebuilds it from four flows.
 */
package planner

import app.model.Chapter
import app.model.RouteLocation
import app.route3.AlternativeRouteViewModel
import app.route3.RouteSelection
import map.model.MapLayer
import app.map.marker.PolylineStyle

object NearbyPointsLayerBuilder : (Boolean, Chapter?, List<RouteLocation>, RouteSelection?) -> MapLayer {
    override fun invoke(
        enabled: Boolean,
        highlighted: Chapter?,
        list: List<RouteLocation>,
        selection: RouteSelection?
    ): MapLayer {
        val nearby = if (!enabled) {
            emptyList()
        } else {
            // A pool is drawn selected only if it is a Chapter with the highlighted chapter's id,
            // so non-Chapter items and a null highlight never are; the scale passed is 1.
            list.map { item ->
                val isSelected = highlighted != null && (item as? Chapter)?.id == highlighted.id
                val style = selection?.let {
                    if (it.alternatives.firstOrNull { alt -> (alt as? AlternativeRouteViewModel)?.isFocused == true } != null) PolylineStyle.MAIN
                    else PolylineStyle.MAIN
                }
                NearbyMarkers.toNearbyMarker(item, isSelected,1F)
            }
        }
        return MapLayer("NEARBY_POINTS", 2, nearby)
    }
}
