/*
 * Performs the profile update as one suspend call. It fetches the token from the settings store,
 * optionally uploads a file for a new key, sends the user's details and returns the API result.
 */
package account

import analytics.AnalyticsEvent
import app.remote.SettingsService
import app.support.data.AttachmentUploader
import app.model.AuthenticatedUserModel
import app.result.ApiResult
import app.session.UserSession
import app.usecases.TokenUC
import java.io.File

class UpdateUserUC(
    val fileUploader: AttachmentUploader,
    val remoteSource: SettingsService,
    val sessionStore: TokenUC,
) : AnalyticsEvent(0) {
    /**
     * Uploads [file] first when there is one (its key becomes the user's, UpdateUserInvokeContinuation), then sends
     * the user's details; the session takes the user only on success.
     */
    suspend operator fun invoke(file: File?, user: AuthenticatedUserModel, onProgress: UpdateUserProgressLambda = {}): ApiResult<Throwable, Unit> {
        // A failed token fetch returns at once as a Failure, before any upload or progress call.
        val token = sessionStore.fetchSettings().getOrElse { return ApiResult.Failure(it) }.token.value
        // Upload progress is halved, so 0.8 reports 0.4. An upload failure returns early with no
        // final progress call.
        val updated = if (file == null) user else when (val upload = fileUploader.upload(token, file) { onProgress(it / 2) }) {
            is ApiResult.Failure -> return ApiResult.Failure(upload.error)
            is ApiResult.Success -> user.copy(key = upload.value)
        }
        val result = remoteSource.updateProfileDetails(
            user.username, user.email, user.firstName.orEmpty(), user.lastName.orEmpty(), user.gender?.value, user.city.orEmpty(),
            user.country?.id, user.birthday, user.website.orEmpty(), user.phone.orEmpty(), user.presentation.orEmpty(), user.id, token
        )
        onProgress(1f)
        // Only a successful update stores the user, carrying the uploaded key when there was a
        // file.
        if (result is ApiResult.Success) UserSession.userLazy.value = updated
        return result
    }
}
