/*
 * Declares session calls whose suspending token calls return Kotlin Result. The exceptions are
 * refreshToken, which returns Any, and logout, which is a plain non-suspending call.
 */
package app.remote

import app.model.AnonymousTokenModel
import app.model.AuthenticatedTokenModel
import app.model.DeviceInfo

interface SessionService {
    suspend fun getCurrentUser(): Result<AuthenticatedTokenModel>
    suspend fun getSession(): Result<AnonymousTokenModel>
    suspend fun login(userId: String, password: String): Result<AuthenticatedTokenModel>
    suspend fun registerDevice(deviceId: DeviceInfo, platform: String): Result<AuthenticatedTokenModel>
    /**
     * Returns Any, so callers must cast or inspect the value before using it.
     */
    suspend fun refreshToken(id: Long, email: String, token: String, platform: String): Any
    fun logout()
}
