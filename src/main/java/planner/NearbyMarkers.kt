package planner

import app.core2.AppGlobals
import app.map.icons.createMarkerIcon
import app.map.marker.MapMarker
import app.model.Chapter
import app.model.RouteLocation
import com.norvirio.android.R

/** Markers of the pools found near a planned route. */
object NearbyMarkers {
    /** A lightning pin at the pool's place, blue and drawn above the others while selected. */
    fun toNearbyMarker(item: RouteLocation, isSelected: Boolean, scale: Float) = MapMarker(
        id = "nearby-${(item as? Chapter)?.id ?: item.location}",
        location = item.location,
        icon = createMarkerIcon(AppGlobals.application, scale, R.drawable.design_ic_lightning, if (isSelected) R.color.dsLightBlue400 else R.color.dsGreen500),
        label = (item as? Chapter)?.name.orEmpty(),
        highlighted = isSelected,
    )
}
