package app.model2

import app.model.PlaceDetailsModel
import app.routing.RouteListener
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The place search: [Param.type] names the history it lists and keeps the picked place in; the place goes to [PlaceListener]. */
object PlaceRoute : ArgsRoute<PlaceRoute.Param>("/place/search", null, null, null, 0) {

    @Parcelize
    class Param(val type: HistoryType) : RouteArgs

    fun interface PlaceListener : RouteListener {
        fun onPlaceSelected(place: PlaceDetailsModel)
    }
}
