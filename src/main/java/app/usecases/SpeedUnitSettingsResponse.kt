/*
 * Wraps user settings as a UseCaseResponse, printed under the SetSpeedUnitSettingsUCResponse
 * label.
 */
package app.usecases

import app.model.UserSettingsModel

data class SpeedUnitSettingsResponse(
    override val content: UserSettingsModel
) : UseCaseResponse {
    override fun toString(): String {
        return "SetSpeedUnitSettingsUCResponse(content=$content)"
    }
}
