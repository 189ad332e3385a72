/*
 * Requests the settings for the authenticated user's id, with no token passed.
 */
package app.repository

import com.lorravo.multiplatform.mobile.repositories.APIUsersRepository

import com.lorravo.multiplatform.api.apis.legacy.entities.AuthenticatedUserEntity

/**
 * Fetches the settings for the authenticated user's id.
 */
class SettingsCoroutine(
    private val repository: APIUsersRepository,
    private val entity: AuthenticatedUserEntity
) {
    /**
     * The repository's result is returned as is, with no failure handling here.
     */
    suspend operator fun invoke() =
        repository.vehicles.getUserSettings(id = entity.id)
}
