package app.route.planner

import app.map.marker.PolylineStyle
import app.model.RouteStep

/** The route drawn on the map: its style, encoded polyline, the step picked on it and whether it is a saved route. */
data class RoutePolyline(val style: PolylineStyle, val polyline: String, val step: RouteStep?, val isFavorite: Boolean)
