/*
 * Selector the view model maps into preferredEnabled, which it then exposes as isSaveEnabled.
 */
package app.talvevan

import app.model.RouteFormSettingsModel

/**
 * Reads the advanced setting flag networks.preferPassCompatible.
 */
object AvoidedToggleSelector : (RouteFormSettingsModel) -> Boolean {
    override fun invoke(p1: RouteFormSettingsModel): Boolean {
        return p1.advancedSettings.networks.preferPassCompatible
    }
}
