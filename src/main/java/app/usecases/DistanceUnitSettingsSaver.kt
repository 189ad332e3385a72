/*
 * Reports the chosen distance unit to the analytics tracker, if one is set.
 */
package app.usecases

import injection.AnalyticsHolder
import app.result.DistanceUnit

internal suspend fun distanceUnitSettingsSaver(settings: DistanceUnit) {
    AnalyticsHolder.tracker?.trackUnit(settings)
}
