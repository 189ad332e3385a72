/*
 * Builds the user's features by authenticating with the stored user entity, falling back to a
 * token-only user-info request when authentication fails.
 */
package app.repository

import com.lorravo.multiplatform.mobile.repositories.APIUsersRepository

import com.lorravo.multiplatform.api.apis.legacy.entities.AuthenticatedUserEntity
import app.model.UserFeaturesModel

/**
 * Fetches the user's features from remote. If that fails, falls back to fetchUserInfo.
 */
class FeaturesCoroutine(
    private val repository: APIUsersRepository,
    private val entity: AuthenticatedUserEntity,
    private val token: String
) {
    suspend operator fun invoke(): UserFeaturesModel {
        // isActive is true only when deactivatedAt is null.
        val res = repository.userTokens.authenticate(
            userId = entity.id,
            email = entity.username,
            isActive = entity.deactivatedAt == null,
            token = token
        )

        // An exception thrown by the fallback propagates to the caller.
        return res.getOrElse {
            repository.userTokens.fetchUserInfo(
                token = token
            )
        }
    }
}
