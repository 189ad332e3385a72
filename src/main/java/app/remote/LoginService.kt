package app.remote

import app.model.UserFeaturesModel

/**
 * fetchUserInfo returns the model directly, so a failure there surfaces as a thrown exception and
 * not as a Result.
 */
interface LoginService {
    suspend fun fetchUserInfo(token: String): UserFeaturesModel
    suspend fun authenticate(userId: Long, email: String, isActive: Boolean, token: String): Result<UserFeaturesModel>
}
