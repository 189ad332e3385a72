package app.repository

import com.lorravo.multiplatform.api.apis.community_auth.requests.GetTokenWithIdentifiersRequest
import com.lorravo.multiplatform.storage.entities.AnonymousTokenStoredEntity
import com.google.android.gms.internal.measurement.f6_2
import androidx.car.app.utils.a_2
import app.model.AnonymousTokenModel
import app.model.AuthenticatedTokenModel
import app.model.DeviceInfo
import app.model.TokenValue
import app.legacy.UserApi
import app.request.AppTokenRequest
import app.request.ServiceTokenRequest
import app.request.WebTokenRequest
import app.result.DateParser
import app.result.ExpiredTokenError
import app.result.NoTokenError
import app.result.errorResult
import app.remote.SessionService
import app.storage.Storage
import app.storage.getAnonymousToken
import app.storage.getAuthenticatedToken
import app.storage.setAuthenticatedToken
import wellerel.WelleRelTokenApi
import f0.d1_2
import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class APIAuthRepository(
    private val api: WelleRelTokenApi,
    private val tokenCache: UserApi,
    private val preferences: Storage
) : SessionService {

    /**
     * Separate locks let an anonymous fetch and an authenticated refresh run at the same time,
     * while two fetches of the same kind never overlap.
     */
    private val anonymousTokenMutex = Mutex()
    private val authenticatedTokenMutex = Mutex()


    override suspend fun getAnonymousToken(): Result<AnonymousTokenModel> = withContext(Dispatchers.IO) {

        val anonymousTokenSaved = preferences.getAnonymousToken()?.let { a_2.b(it) }
        anonymousTokenSaved?.let {
            // A stored token is only reused while it still has more than one day left. For
            // example, one expiring in 23 hours is treated as stale and replaced.
            val twentyFourHoursAfter = DateTime(System.currentTimeMillis()) + 1.days
            val safeExpirationDate = it.token.expirationDate > twentyFourHoursAfter
            if (safeExpirationDate) {
                return@withContext Result.success(it)
            }
        }

        anonymousTokenMutex.withLock {
            // Another caller may have stored a new token while this one waited for the lock
            val latest = preferences.getAnonymousToken()?.let { a_2.b(it) }

            // Double-checked read: if the stored token changed since the check above, another
            // caller already fetched one under this lock, so it is returned without a second
            // network call.
            if (latest != null && latest != anonymousTokenSaved) {
                return@withContext Result.success(latest)
            }

            // Only a successful response is written to storage. A failure is returned as is and
            // leaves the stored token untouched.
            return@withContext api.anonymousToken().map {
                val tokenExpiration = DateParser.parse(
                    it.expirationDate,
                    DateParser.formats()
                )
                AnonymousTokenModel(
                    token = TokenValue(
                        value = it.token,
                        expirationDate = tokenExpiration
                    )
                )
            }.onSuccess {
                DateParser.prepare()
                val savedDate = d1_2.f(
                    it.token.expirationDate,
                    DateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                )
                // Stored under the "AnonymousToken" key with a millisecond-precision date string.
                preferences.putString(
                    "AnonymousToken",
                    Json.encodeToString(
                        serializer<AnonymousTokenStoredEntity>(),
                        AnonymousTokenStoredEntity(
                            token = it.token.value,
                            expirationDate = savedDate
                        )
                    )
                )
            }
        }
    }


    override suspend fun getAuthenticatedToken(email: String, password: String): Result<AuthenticatedTokenModel> =
        withContext(Dispatchers.IO) {
            api.getTokenWithIdentifiers(
                GetTokenWithIdentifiersRequest(
                    login = email,
                    password = password
                )
            ).map {
                f6_2.b(it)
            }.onSuccess {
                preferences.setAuthenticatedToken(f6_2.e(it))
            }
        }

    /**
     * Logout never throws; any storage error while clearing the token is ignored.
     */
    override fun logout() {
        try {
            preferences.setAuthenticatedToken(null)
        } catch (_: Exception) {
        }
    }

    override suspend fun refreshToken(
        userId: Long,
        accessToken: String,
        refreshToken: String,
        email: String
    ): Result<AuthenticatedTokenModel> =
        withContext(Dispatchers.IO) {
            tokenCache.refreshTokenFetch(
                accessToken = accessToken,
                refreshToken = refreshToken,
                email = email,
                id = userId
            )
        }

    /**
     * The request type sent follows the device kind, and a successful token is saved the same way
     * as after a login.
     */
    override suspend fun getAuthenticatedToken(
        deviceInfo: DeviceInfo,
        token: String
    ): Result<AuthenticatedTokenModel> {
        return api.getTokenFromExternal(
            when (deviceInfo) {
                DeviceInfo.APP -> AppTokenRequest(token = token)
                DeviceInfo.WEB -> WebTokenRequest(token = token)
                DeviceInfo.SERVICE -> ServiceTokenRequest(token = token)
            }
        ).map {
            f6_2.b(it)
        }.onSuccess {
            preferences.setAuthenticatedToken(f6_2.e(it))
        }
    }

    override suspend fun getAuthenticatedToken(): Result<AuthenticatedTokenModel> =
        withContext(Dispatchers.IO) {
            val authenticatedToken = preferences.getAuthenticatedToken()?.let { f6_2.c(it) }
                ?: return@withContext errorResult(NoTokenError)

            // The access token is reused only with more than a day left; otherwise the refresh
            // token decides the outcome.
            val twentyFourHoursAfter = DateTime(System.currentTimeMillis()) + 1.days

            val safeExpirationDate = authenticatedToken.token.expirationDate > twentyFourHoursAfter

            return@withContext if (safeExpirationDate) {
                Result.success(authenticatedToken)
            } else if (authenticatedToken.refreshToken.expirationDate > DateTime(System.currentTimeMillis())) {
                return@withContext getAuthenticatedToken(authenticatedToken.refreshToken.value)
            } else if (authenticatedToken.refreshToken.expirationDate <= DateTime(System.currentTimeMillis())) {
                errorResult(ExpiredTokenError)
            } else {
                errorResult(NoTokenError)
            }
        }


    suspend fun getAuthenticatedToken(id: String): Result<AuthenticatedTokenModel> =
        withContext(Dispatchers.IO) {

            val authenticatedTokenSaved = preferences.getAuthenticatedToken()?.let { f6_2.c(it) }

            // The snapshot taken before the lock is compared inside it. A different stored token
            // means another caller refreshed while this one waited, and its result is reused.
            authenticatedTokenMutex.withLock {
                // Another caller may have refreshed the token while this one waited for the lock
                preferences.getAuthenticatedToken()?.let { f6_2.c(it) }?.let {
                    // When nothing is stored, or the stored token is unchanged, the key is sent to
                    // the server and the new token is saved on success.
                    if (it != authenticatedTokenSaved) {
                        return@withLock Result.success(it)
                    }
                }

                return@withLock api.authenticatedTokenByKey(id).map {
                    f6_2.b(it)
                }.onSuccess {
                    preferences.setAuthenticatedToken(f6_2.e(it))
                }
            }

        }
}
