package app.talvevan

import app.model.RouteFormSettingsModel

/**
 * Reads the advanced setting flag general.avoidHighways.
 */
object AvoidedEnabledSelector : (RouteFormSettingsModel) -> Boolean {
    override fun invoke(p1: RouteFormSettingsModel): Boolean {
        return p1.advancedSettings.general.avoidHighways
    }
}
