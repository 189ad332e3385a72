/*
 * Keeps user settings in a process-wide state flow, seeded with the default distance and speed
 * units; getProfile reads its current value.
 */
package app.session

import app.model.UserSettingsModel
import app.result.SettingsDefaults
import kotlinx.coroutines.flow.MutableStateFlow

object ConfigHolder {
    val profileLazy: MutableStateFlow<UserSettingsModel> = MutableStateFlow(
        UserSettingsModel(
            distanceUnit = SettingsDefaults.distanceUnit(),
            speedUnit = SettingsDefaults.speedUnit(),
        ),
    )

    fun getProfile(): UserSettingsModel = profileLazy.value
}
