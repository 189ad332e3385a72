/*
 * Builds the POINTS map layer from the route selection, with one marker per leg of the main route
 * and of every alternative and icons chosen by step type. Alternatives are listed first and main
 * markers last, and with no selection the layer is empty.
 */
package planner

import app.map.icons.DepartureIcon
import app.map.icons.DestinationIcon
import app.map.icons.MapFlagDrawer
import app.map.icons.MapLightningDrawer
import app.map.icons.MarkerBitmaps
import app.map.marker.MapMarker
import app.model.ArrivalStepModel
import app.model.DepartureStepModel
import app.model.UserDefinedChargeStep
import app.model.WaypointStepModel
import app.route3.RouteSelection
import map.model.MapLayer

object PointsLayerBuilder : (RouteSelection?) -> MapLayer {
    override fun invoke(value: RouteSelection?): MapLayer {
        // Marker ids encode the route and position: the third main leg is main-step-2, and the
        // first leg of the second alternative is alternative-1-step-0. The same index numbers the
        // waypoint flag and charge lightning icons.
        val selected = value?.selected

        // Departure, arrival and waypoint icons are always highlighted, while charge stops follow
        // the route's favorite flag and mark user-defined charges. Markers are clickable only on
        // editable routes, and alternatives need a non-null itemSource.
        val main = mutableListOf<MapMarker>()
        // Main route markers
        selected?.itemSource?.let { mainRoute ->
            main += mainRoute.allLegs.mapIndexed { index, point ->
                MapMarker(
                    id = "main-step-$index",
                    location = point.location,
                    icon = when (point) {
                        is DepartureStepModel -> MarkerBitmaps.createLabelledBitmap(DepartureIcon, true)
                        is ArrivalStepModel -> MarkerBitmaps.createLabelledBitmap(DestinationIcon, true)
                        is WaypointStepModel -> MarkerBitmaps.createLabelledBitmap(MapFlagDrawer(index), true)
                        else -> MarkerBitmaps.createLabelledBitmap(MapLightningDrawer(index, point is UserDefinedChargeStep), selected.isFavorite)
                    },
                    clickable = selected.isEditable,
                    label = "",
                    highlighted = selected.isFavorite
                )
            }
        }

        // Alternative route markers
        val alternatives = value?.alternatives?.flatMapIndexed { altIndex, alt ->
            alt.itemSource!!.allLegs.mapIndexed { pointIndex, point ->
                MapMarker(
                    id = "alternative-$altIndex-step-$pointIndex",
                    location = point.location,
                    icon = when (point) {
                        is DepartureStepModel -> MarkerBitmaps.createLabelledBitmap(DepartureIcon, true)
                        is ArrivalStepModel -> MarkerBitmaps.createLabelledBitmap(DestinationIcon, true)
                        is WaypointStepModel -> MarkerBitmaps.createLabelledBitmap(MapFlagDrawer(pointIndex), true)
                        else -> MarkerBitmaps.createLabelledBitmap(MapLightningDrawer(pointIndex, point is UserDefinedChargeStep), alt.isFavorite)
                    },
                    clickable = alt.isEditable,
                    label = "",
                    highlighted = alt.isFavorite
                )
            }
        }.orEmpty()

        // Uses the same order as the reduced-speed layer: alternatives before main.
        return MapLayer("POINTS", 3, alternatives + main)
    }
}
