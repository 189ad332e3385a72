package app.route3

import app.map.marker.PolylineStyle
import app.model.RouteModel

/**
 * Input data source used to build the station list; the items come from a [RouteModel].
 */
interface StationListSource {
    /**
     * Flags and inputs the list builder reads; the items come from itemSource's legs.
     */
    val isFavorite: Boolean
    val isEditable: Boolean
    val summary: PolylineStyle
    val itemSource: RouteModel
    val isActive: Boolean
}
