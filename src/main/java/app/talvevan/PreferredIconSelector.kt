/*
 * Selector for the maximum speed distance, which the view model passes to SpeedValueFormatter.
 */
package app.talvevan

import app.model.RouteFormSettingsModel
import app.result.Distance3

object PreferredIconSelector : (RouteFormSettingsModel) -> Distance3 {

    override fun invoke(p1: RouteFormSettingsModel): Distance3 {
        return p1.advancedSettings.speed.maximumSpeed
    }
}
