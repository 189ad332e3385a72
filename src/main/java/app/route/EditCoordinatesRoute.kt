package app.route

import app.model2.PoolAddressModel
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** Moves a pool on the map, starting from its address. */
object EditCoordinatesRoute : ArgsRoute<EditCoordinatesRoute.EditCoordinatesParams>("/pool/edit/coordinates", null, null, null, 0) {

    @Parcelize
    class EditCoordinatesParams(val poolAddressModel: PoolAddressModel?) : RouteArgs
}
