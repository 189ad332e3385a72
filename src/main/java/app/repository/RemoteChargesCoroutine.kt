package app.repository

import com.lorravo.multiplatform.api.apis.legacy.entities.AuthenticatedUserEntity

/**
 * Fetches the user's remote charges from the repository.
 * Returns an empty list when the fetch fails.
 */
class RemoteChargesCoroutine(
    private val repository: APIUsersRepository,
    private val entity: AuthenticatedUserEntity,
    private val token: String
) {
    suspend operator fun invoke(): List<SmartTimeframeEntity>? {
        val res = repository.listFollowing(
            userId = entity.id,
            token = token
        )

        // This calls listFollowing on the repository itself, not on one of its APIs. A failure is
        // returned as an empty list.
        return res.getOrDefault(emptyList<SmartTimeframeEntity>())
    }
}
