package app.talvevan

import app.model.RouteFormSettingsModel

/**
 * Reads the advanced setting flag speed.reduceSpeed.
 */
object PreferredToggleSelector : (RouteFormSettingsModel) -> Boolean {

    override fun invoke(p1: RouteFormSettingsModel): Boolean {
        return p1.advancedSettings.speed.reduceSpeed
    }
}
