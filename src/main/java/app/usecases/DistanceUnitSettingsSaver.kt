package app.usecases

import app.result.DistanceUnit

internal suspend fun distanceUnitSettingsSaver(settings: DistanceUnit) {
    // Does nothing when analytics is null.
    AnalyticsHolder.analytics?.setDistanceUnit(settings)
}
