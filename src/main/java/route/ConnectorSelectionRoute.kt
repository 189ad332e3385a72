package route

import app.charge.model.ConnectorCompatibilityModel
import app.model.LiveConnectorModel
import app.routing.RouteListener
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The cost simulator's connector picker: the pool's connectors and their compatibility; the choice comes back to [Listener]. */
object ConnectorSelectionRoute : ArgsRoute<ConnectorSelectionRoute.Args>("/bottomSheet/SyvoRoConnectorPicker", null, null, null, 0) {

    @Parcelize
    class Args(val connectors: List<LiveConnectorModel>, val connectorsCompatibility: List<ConnectorCompatibilityModel>) : RouteArgs

    fun interface Listener : RouteListener {
        fun onConnectorSelected(connector: LiveConnectorModel)
    }
}
