/*
 * Runs one profile update inside a flow. It uploads the file first when there is one, sends the
 * user's fields to the remote source with the current token, then emits the outcome. Progress
 * reaches at most 0.5 during the upload and 1 once the update answers. The session user is
 * replaced only when the update succeeds.
 */
package account

import app.model.AuthenticatedTokenModel
import app.model.AuthenticatedUserModel
import app.result.ApiResult
import app.result.emitToFlow
import app.result.success
import dates.DateValue
import kotlinx.coroutines.flow.FlowCollector
import app.session.UserSession
import java.io.File

class UpdateUserInvokeContinuation(
    private val file: File?,
    private val user: AuthenticatedUserModel,
    private val useCase: UpdateUserUC,
    private val currentToken: AuthenticatedTokenModel,
    private val onProgress: (Float) -> Unit,
) : suspend (FlowCollector<ApiResult<Throwable, Unit>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, Unit>>) {
        // With no file there is no upload, and the given user passes through as a success.
        val apiResult: ApiResult<Throwable, AuthenticatedUserModel> = if (file == null) {
            success(user)
        } else {
            // the upload covers the first half of the progress
            val uploadResult = useCase.fileUploader.upload(currentToken.token.value, file) { progress ->
                onProgress(progress / 2)
            }
            // An upload failure is rewrapped to fit the user-typed result. On success, the
            // uploaded value becomes the copied user's key.
            when (uploadResult) {
                is ApiResult.Failure -> ApiResult.Failure(uploadResult.value)
                is ApiResult.Success -> ApiResult.Success(
                    user.copy(key = uploadResult.value)
                )
            }
        }

        val finalApiResult = when (apiResult) {
            is ApiResult.Failure -> ApiResult.Failure(apiResult.value)
            is ApiResult.Success -> {
                val updatedUser = apiResult.value
                // The request reads fields from the original user, not updatedUser, so the
                // uploaded key is not among the sent fields; updatedUser goes only to the session.
                val updateResult = useCase.remoteSource.updateUser(
                    user.username,
                    user.email,
                    user.firstName,
                    user.lastName,
                    user.gender?.id,
                    user.city,
                    user.country?.id,
                    user.birthday?.let { DateValue(it.date) },
                    user.website,
                    user.phone,
                    user.presentation,
                    user.userId,
                    currentToken.token.value
                )
                // Progress reaches 1 on either outcome, so a caller's bar completes even on
                // failure.
                if (updateResult is ApiResult.Failure) {
                    onProgress(1f)
                }
                if (updateResult is ApiResult.Success) {
                    onProgress(1f)
                    UserSession.userLazy.value = updatedUser
                }
                updateResult
            }
        }

        emitToFlow(finalApiResult, flowCollector)
    }
}
