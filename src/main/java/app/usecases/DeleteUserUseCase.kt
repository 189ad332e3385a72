package app.usecases

import app.remote.SettingsService

/**
 * Holds the settings service and repository for deleting a user.
 */
class DeleteUserUseCase(val api: SettingsService, private val dispatcher: DataRepository)
