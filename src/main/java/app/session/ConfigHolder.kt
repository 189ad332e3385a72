package app.session

import app.model.UserSettingsModel
import app.result.SettingsDefaults
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Settings default to the device-derived distance and speed units until replaced.
 */
private val profileState: MutableStateFlow<UserSettingsModel> = MutableStateFlow(
    UserSettingsModel(
        distanceUnit = SettingsDefaults.distanceUnit(),
        distanceUnitSpeed = SettingsDefaults.speedUnit(),
    ),
)

fun getProfile(): UserSettingsModel = profileState.value
