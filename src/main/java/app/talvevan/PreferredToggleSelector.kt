package app.talvevan

import app.model.RouteFormSettingsModel

/**
 * Reads the advanced setting flag speedSettings.preferredToggle.
 */
object PreferredToggleSelector : (RouteFormSettingsModel) -> Boolean {

    override fun invoke(p1: RouteFormSettingsModel): Boolean {
        return p1.advancedSettings.speedSettings.preferredToggle
    }
}
