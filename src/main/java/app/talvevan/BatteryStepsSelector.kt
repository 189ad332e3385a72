package app.talvevan

import app.model.RouteFormSettingsModel

/**
 * Reads the raw stepsMinimumEnergy fraction from the advanced settings.
 */
object BatteryStepsSelector : (RouteFormSettingsModel) -> Float {

    override fun invoke(p1: RouteFormSettingsModel): Float {
        return p1.advancedSettings.stepsMinimumEnergy
    }
}
