package destinations

import contracts.Args
import contracts.Listener
import app.pool.edit.EditConnector
import kotlinx.parcelize.Parcelize
import app.model.ContributionConnectorModel
import navigation.BaseDestination

/**
 * Navigation target for the connector bottom sheet, reached only through DESTINATION.
 */
class ConnectorDestination(
    route: String,
    deepLink: Int?,
) : BaseDestination(route, deepLink) {

    companion object {
        @JvmField
        val DESTINATION: ConnectorDestination = ConnectorDestination("/bottomSheet/Connector", null)
    }

    /**
     * Returns an EditConnector, not the ContributionConnectorModel passed in the Bundle.
     */
    interface ConnectorListener : Listener {

        fun onConnectorSelected(contribution: EditConnector)

    }

    @Parcelize
    data class Bundle(
        val connector: ContributionConnectorModel
    ) : Args
}
