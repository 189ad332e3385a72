/*
 * Holds what the station list shows: the route summary style, the filter content and the rows.
 */
package app.route3

import app.map.marker.PolylineStyle
import app.ui.components3.IconLabelPlaceContent

class StationListState(
    val summary: PolylineStyle,
    val filter: IconLabelPlaceContent,
    val items: List<ListItem>,
)
