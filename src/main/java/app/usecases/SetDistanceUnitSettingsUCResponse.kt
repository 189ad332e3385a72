package app.usecases

import app.model.UserSettingsModel

/**
 * Response model for "Set distance unit settings use case".
 *
 * @property content object containing user settings.
 */
data class SetDistanceUnitSettingsUCResponse(override val content: UserSettingsModel) : UseCaseResponse
