package app.route

import app.model.RouteFormAdvancedNetworkFilterModel
import app.routing.RouteListener
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The sheet that edits a list of networks of the route settings; the edited list comes back to the listener. */
object NetworksArgs : ArgsRoute<NetworksArgs.Args>("/bottomSheet/NetworksSettings", null, null, null, 0) {
    val DESTINATION get() = this

    @Parcelize
    class Args(
        val title: String,
        val networks: List<RouteFormAdvancedNetworkFilterModel>,
    ) : RouteArgs

    interface Listener : RouteListener {
        fun submit(items: List<RouteFormAdvancedNetworkFilterModel>)
    }

    /** The settings screen's name for the listener. */
    interface OnNetworkUpdateListener : Listener {
        fun onNetworksSelected(items: List<RouteFormAdvancedNetworkFilterModel>)

        override fun submit(items: List<RouteFormAdvancedNetworkFilterModel>) = onNetworksSelected(items)
    }
}
