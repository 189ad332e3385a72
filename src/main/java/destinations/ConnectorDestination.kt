/*
 * Describes the Connector bottom-sheet route, which has no deep link. Its Bundle passes in one
 * ContributionConnectorModel. The listener instead receives an EditConnector, a different type,
 * when a connector is selected.
 */
package destinations

import navigation.args.RouteArgs
import app.routing.RouteListener
import app.pool.edit.EditConnector
import kotlinx.parcelize.Parcelize
import app.model.ContributionConnectorModel
import navigation.BaseDestination

class ConnectorDestination(
    route: String,
    deepLink: Int?,
) : BaseDestination(route, deepLink) {

    companion object {
        @JvmField
        val DESTINATION: ConnectorDestination = ConnectorDestination("/bottomSheet/Connector", null)
    }

    interface ConnectorListener : RouteListener {

        fun onConnectorSelected(contribution: EditConnector)

    }

    @Parcelize
    data class Bundle(
        val connector: ContributionConnectorModel
    ) : RouteArgs
}
