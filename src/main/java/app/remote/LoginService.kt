package app.remote

import app.model.UserFeaturesModel

/**
 * fetchSession returns the model directly, so a failure there surfaces as a thrown exception and
 * not as a Result.
 */
interface LoginService {
    suspend fun fetchUserInfo(query: String): UserFeaturesModel
    suspend fun authenticate(id: Long, sessionId: String, remember: Boolean, email: String): Result<UserFeaturesModel>
}
