/*
 * Declares user-settings calls that return UserSettingsModel directly, with no result wrapper, so
 * a failure does not appear in the return type.
 */
package app.remote

import app.model.UserSettingsModel
import app.result.DistanceUnit
import app.result.SpeedUnit

interface TimelineService {
    /**
     * Both unit updates take the user id and return the full UserSettingsModel, not only the
     * changed field.
     */
    suspend fun updateDistanceUnit(id: Long, unit: DistanceUnit): UserSettingsModel
    suspend fun updateSpeedUnit(id: Long, unit: SpeedUnit): UserSettingsModel
    suspend fun getUserSettings(id: Long): UserSettingsModel
}
