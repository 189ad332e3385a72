/*
 * Selector that returns the excluded network filters; the route settings view model turns their
 * selected entries into chips.
 */
package app.talvevan

import app.model.RouteFormAdvancedNetworkFilterModel
import app.model.RouteFormSettingsModel

object AvoidedNetworksSelector :
    (RouteFormSettingsModel) -> List<RouteFormAdvancedNetworkFilterModel> {

    override fun invoke(p1: RouteFormSettingsModel): List<RouteFormAdvancedNetworkFilterModel> {
        return p1.advancedSettings.networks.excludedNetworks
    }
}
