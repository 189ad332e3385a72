package app.repository

import com.lorravo.multiplatform.api.apis.community_auth.requests.GetTokenWithIdentifiersRequest
import com.lorravo.multiplatform.storage.entities.AnonymousTokenStoredEntity
import com.lorravo.multiplatform.api.apis.community_auth.entities.AuthenticatedTokenEntity
import com.lorravo.multiplatform.api.apis.legacy.requests.RegisterRequest
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import app.auth.tokens.AppleTokenRequest
import app.auth.tokens.FacebookTokenRequest
import app.auth.tokens.GoogleTokenRequest
import app.model.AnonymousTokenModel
import app.model.AuthenticatedTokenModel
import app.model.DeviceInfo
import app.model.TokenValue
import app.legacy.UserApi
import app.result.DateParser
import app.result.ExpiredTokenError
import app.result.NoTokenError
import app.result.SettingsDefaults
import app.result.errorResult
import app.remote.SessionService
import app.storage.Storage
import app.storage.StoredEntityMapper
import app.storage.getAnonymousToken
import app.storage.getAuthenticatedToken
import app.storage.setAuthenticatedToken
import wellerel.WelleRelTokenApi
import korlibs.time.DateFormat
import korlibs.time.format
import time.DateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Keeps anonymous and authenticated tokens in Storage and fetches new ones from the token API when
 * the saved token is missing or within a day of expiring; the results are wrapped in Kotlin
 * Result.
 */
class APIAuthRepository(
    private val api: WelleRelTokenApi,
    val tokenCache: UserApi,
    private val preferences: Storage
) : SessionService {

    /**
     * Serializes anonymous-token fetches so that concurrent callers with a stale token make one
     * network request instead of several.
     */
    private val anonymousTokenMutex = Mutex()
    private val authenticatedTokenMutex = Mutex()


    /**
     * Returns the saved anonymous token while it has more than a day left, and otherwise fetches,
     * stores and returns a new one.
     */
    override suspend fun getSession(): Result<AnonymousTokenModel> = withContext(Dispatchers.IO) {

        val anonymousTokenSaved = preferences.getAnonymousToken()?.let { toModel(it) }
        anonymousTokenSaved?.let {
            // DAY_MILLIS is 86,400,000, so with now = 1,000,000,000,000 the cutoff is
            // 1,000,086,400,000; a token expiring twelve hours from now fails the check and is
            // replaced.
            val twentyFourHoursAfter = System.currentTimeMillis() + DAY_MILLIS
            val safeExpirationDate = it.token.expirationDate.value > twentyFourHoursAfter
            if (safeExpirationDate) {
                return@withContext Result.success(it)
            }
        }

        anonymousTokenMutex.withLock {
            // Another caller may have stored a new token while this one waited for the lock
            val latest = preferences.getAnonymousToken()?.let { toModel(it) }

            // A stored token that differs from the one read before locking was written by a caller
            // that held the lock first, so it is returned without a request; if nothing was saved
            // before and something is now, that is also returned.
            if (latest != null && latest != anonymousTokenSaved) {
                return@withContext Result.success(latest)
            }

            // The API expiration string is parsed with the parser's default format, while storage
            // uses the millisecond pattern below, which toModel for stored entities reads back.
            return@withContext api.getAnonymousToken().map {
                val tokenExpiration = DateParser.parse(
                    it.expirationDate,
                    DateParser.defaultFormat()
                )
                AnonymousTokenModel(
                    token = TokenValue(
                        value = it.token,
                        expirationDate = DateTime(tokenExpiration)
                    )
                )
            }.onSuccess {
                val savedDate = DateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(it.token.expirationDate.value)
                // Writes under the "AnonymousToken" key directly as JSON, rather than through a
                // storage extension as authenticated tokens are.
                preferences.putString(
                    "AnonymousToken",
                    Json.encodeToString(
                        serializer<AnonymousTokenStoredEntity>(),
                        AnonymousTokenStoredEntity(
                            token = it.token.value,
                            date = savedDate
                        )
                    )
                )
            }
        }
    }


    /**
     * On success the authenticated token is persisted, so getCurrentUser can return it later
     * without a network call.
     */
    override suspend fun login(email: String, password: String): Result<AuthenticatedTokenModel> =
        withContext(Dispatchers.IO) {
            api.getTokenWithIdentifiers(
                GetTokenWithIdentifiersRequest(
                    identifier = email,
                    password = password
                )
            ).map {
                toModel(it)
            }.onSuccess {
                preferences.setAuthenticatedToken(toStored(it))
            }
        }

    /**
     * Clears the stored authenticated token; any exception from storage is swallowed, so logout
     * never throws.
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
            // fold turns a successful registration into a login call whose Result, including its
            // stored token, becomes this result; a registration failure is returned unchanged.
            tokenCache.registerUser(
                RegisterRequest(username = email, email = accessToken, password = refreshToken, countryId = userId),
                SettingsDefaults.localeCode()
            ).fold({ login(accessToken, refreshToken) }, { Result.failure(it) })
        }

    /**
     * Unlike the other network methods, this one does not switch to Dispatchers.IO and runs on the
     * caller's dispatcher.
     */
    override suspend fun registerDevice(
        deviceInfo: DeviceInfo,
        token: String
    ): Result<AuthenticatedTokenModel> {
        // The when is exhaustive over the three DeviceInfo cases, so each provider token is
        // wrapped in its matching request type.
        return api.getTokenFromExternal(
            when (deviceInfo) {
                DeviceInfo.Apple -> AppleTokenRequest(token)
                DeviceInfo.Facebook -> FacebookTokenRequest(token)
                DeviceInfo.Google -> GoogleTokenRequest(token)
            }
        ).map {
            toModel(it)
        }.onSuccess {
            preferences.setAuthenticatedToken(toStored(it))
        }
    }

    override suspend fun getCurrentUser(): Result<AuthenticatedTokenModel> =
        withContext(Dispatchers.IO) {
            // With no saved token, or one that cannot be mapped, the result is NoTokenError.
            val authenticatedToken = preferences.getAuthenticatedToken()?.let { StoredEntityMapper.toModel(it) }
                ?: return@withContext errorResult(NoTokenError)

            val twentyFourHoursAfter = System.currentTimeMillis() + DAY_MILLIS

            val safeExpirationDate = authenticatedToken.token.expirationDate.value > twentyFourHoursAfter

            // An access token with more than a day left is returned as is; if it has less but the
            // refresh token is still valid, a refresh is done; an expired refresh token yields
            // ExpiredTokenError.
            return@withContext if (safeExpirationDate) {
                Result.success(authenticatedToken)
            } else if (authenticatedToken.refreshToken.expirationDate.value > System.currentTimeMillis()) {
                return@withContext getAuthenticatedToken(authenticatedToken.refreshToken.value)
            } else if (authenticatedToken.refreshToken.expirationDate.value <= System.currentTimeMillis()) {
                errorResult(ExpiredTokenError)
            } else {
                errorResult(NoTokenError)
            }
        }


    /**
     * Exchanges the given refresh key for a new authenticated token under authenticatedTokenMutex,
     * and stores it.
     */
    suspend fun getAuthenticatedToken(id: String): Result<AuthenticatedTokenModel> =
        withContext(Dispatchers.IO) {

            // Read before locking, so that after the lock a differing stored value shows that
            // another caller already refreshed.
            val authenticatedTokenSaved = preferences.getAuthenticatedToken()?.let { StoredEntityMapper.toModel(it) }

            authenticatedTokenMutex.withLock {
                // Another caller may have refreshed the token while this one waited for the lock
                preferences.getAuthenticatedToken()?.let { StoredEntityMapper.toModel(it) }?.let {
                    if (it != authenticatedTokenSaved) {
                        return@withLock Result.success(it)
                    }
                }

                // Only reached when storage is unchanged since before the lock, so one caller at a
                // time hits the API.
                return@withLock api.getAuthenticatedTokenByKey(id).map {
                    toModel(it)
                }.onSuccess {
                    preferences.setAuthenticatedToken(toStored(it))
                }
            }

        }

    /**
     * Parses with STORED_DATE because getSession and toStored write dates in that pattern.
     */
    private fun toModel(entity: AnonymousTokenStoredEntity) =
        AnonymousTokenModel(TokenValue(entity.token, DateTime(DateParser.parse(entity.date, STORED_DATE))))

    private fun toModel(entity: AuthenticatedTokenEntity) = AuthenticatedTokenModel(
        token = TokenValue(entity.token, DateTime(DateParser.parse(entity.expirationDate, DateParser.defaultFormat()))),
        refreshToken = TokenValue(entity.refreshToken, DateTime(DateParser.parse(entity.refreshExpirationDate, DateParser.defaultFormat()))),
        userId = entity.user.id,
        userEmail = entity.user.email,
    )

    /**
     * Dates are formatted with STORED_DATE so that the storage mapper can read them back as epoch
     * millis.
     */
    private fun toStored(model: AuthenticatedTokenModel) = AuthenticatedTokenStoredEntity(
        model.token.value, model.refreshToken.value, STORED_DATE.format(model.token.expirationDate.value),
        STORED_DATE.format(model.refreshToken.expirationDate.value), model.userId, model.userEmail,
    )

    private companion object {
        // One day in milliseconds, used as the minimum remaining lifetime for a token to be
        // reused.
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        val STORED_DATE = DateFormat("yyyy-MM-dd HH:mm:ss.SSS")
    }
}
