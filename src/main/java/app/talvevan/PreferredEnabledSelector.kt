package app.talvevan

import app.model.RouteFormSettingsModel

/**
 * Reads the advanced setting flag general.avoidTolls.
 */
object PreferredEnabledSelector : (RouteFormSettingsModel) -> Boolean {
    override fun invoke(p1: RouteFormSettingsModel): Boolean {
        return p1.advancedSettings.general.avoidTolls
    }
}
