/*
 * Reports the configured speed unit to the global analytics tracker after a settings response; it
 * does nothing when no tracker is set.
 */
package app.usecases

import injection.AnalyticsHolder
import app.result.SpeedUnit

class SetSpeedUnitSettingsLambda(
    private val settings: SpeedUnit
) : suspend (SpeedUnitSettingsResponse) -> Unit {
    override suspend fun invoke(res: SpeedUnitSettingsResponse) {
        res.run {
            AnalyticsHolder.tracker?.trackRoute(settings)
        }
    }
}
