/*
 * Loads the signed-in user from the settings API and keeps the user's stored locale in step with
 * the device. fetchUserResult does the work: it fetches the user, compares locales, pushes an
 * update if needed and wraps the user in a response. fetchUser and loadCurrentUser throw on
 * failure, and connectedUserFlow emits a single Result. fetchUserWithResult first reads the user
 * id and token from the local store and wraps any failure with wrapUseCaseError.
 */
package app.usecases

import app.errors.wrapUseCaseError
import app.model.UserLocaleModel
import app.remote.SettingsService
import app.result.ImageFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetConnectedUserUC(
    private val api: SettingsService,
    private val localStore: ChargesLocalStore
) {

    /**
     * Always requests SVG images and emits exactly one Result; failures are not wrapped here.
     */
    fun connectedUserFlow(
        userId: Long,
        accessToken: String
    ): Flow<Result<GetConnectedUserUCResponse>> =
        flow { emit(fetchUserResult(userId, ImageFormat.SVG, accessToken)) }

    suspend fun fetchUser(
        userId: Long,
        format: ImageFormat,
        accessToken: String
    ): GetConnectedUserUCResponse {
        return fetchUserResult(userId, format, accessToken).getOrThrow()
    }

    suspend fun loadCurrentUser(format: ImageFormat): GetConnectedUserUCResponse {
        return fetchUserWithResult(format).getOrThrow()
    }

    suspend fun fetchUserResult(
        userId: Long,
        format: ImageFormat,
        accessToken: String
    ): Result<GetConnectedUserUCResponse> {
        return api.getAuthenticatedUser(userId, format, accessToken).map { user ->
            val lang = user.locale?.language?.lowercase()
            val country = user.locale?.country?.lowercase()
            val systemLang = java.util.Locale.getDefault().language.lowercase()
            // The comparison ignores case. A stored fr/FR against a device fr_FR needs no update,
            // while a device en_US yields UserLocaleModel(en, US). A missing stored locale gives
            // null, which never equals the device values, so the device locale is sent.
            val systemCountry = java.util.Locale.getDefault().country.lowercase()
            // The device locale is only sent when it differs from the one stored for the user
            val localeToUpdate =
                if (lang == systemLang && country == systemCountry) null
                else UserLocaleModel(
                    language = java.util.Locale.getDefault().language,
                    country = java.util.Locale.getDefault().country
                )
            localeToUpdate?.let { locale ->
                // The user is returned whether or not the locale update succeeds
                api.updateLocale(userId, locale, accessToken)
                    .map { user }
                    .getOrElse { user }
            } ?: user
        }.map { GetConnectedUserUCResponse(it) }
    }

    /**
     * Failures from the store, and exceptions thrown by fetchUser, are caught by mapCatching and
     * rewrapped; successes pass through unchanged.
     */
    suspend fun fetchUserWithResult(format: ImageFormat): Result<GetConnectedUserUCResponse> {
            return localStore.fetchSettings()
                .mapCatching { token ->
                    fetchUser(
                        userId = token.userId,
                    format = format,
                    accessToken = token.token.value
                )
            }
                .let { result ->
                    result.exceptionOrNull()
                        ?.let { Result.failure<GetConnectedUserUCResponse>(wrapUseCaseError(it)) }
                        ?: result
                }
    }

}
