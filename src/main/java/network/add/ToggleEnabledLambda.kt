/*
 * Function object that returns a copy of a network filter model with isSelected flipped.
 */
package network.add

import app.model.RouteFormAdvancedNetworkFilterModel

object ToggleEnabledLambda : (RouteFormAdvancedNetworkFilterModel) -> RouteFormAdvancedNetworkFilterModel {
    override fun invoke(model: RouteFormAdvancedNetworkFilterModel): RouteFormAdvancedNetworkFilterModel =
        model.copy(isSelected = !model.isSelected)
}
