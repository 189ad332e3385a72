/*
 * Uploads the signed-in user's avatar as a multipart form on the IO dispatcher, with progress
 * reporting. On success it returns an avatar URL built from the user id and the upload name.
 */
package app.repository2

import app.result.ApiResult
import app.result.AuthFailure
import app.result.ServerError
import app.result.errorMaybe
import app.result.fold
import app.result.successMaybe
import app.session.UserSession
import app.support.data.AttachmentUploader
import account.UpdateUserProgressLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.rentarex.ProgressRequestBody
import okhttp3.MultipartBody
import remote.ChargemapService
import java.io.File

class ReleaseUsersRepositoryImpl(private val apiService: ChargemapService) : AttachmentUploader {

    override suspend fun upload(
        token: String, filePath: File, progressListener: UpdateUserProgressLambda): ApiResult<Throwable, String> =
        withContext(Dispatchers.IO) {
            // Seconds since the epoch plus _android, sent as the form file name with no extension.
            val photoName = (System.currentTimeMillis() / 1000).toString() + "_android"
            val request = ProgressRequestBody(filePath, progressListener)
            // With no signed-in user id, nothing is sent and a ServerError with AuthFailure is
            // returned.
            UserSession.userId?.toLong()?.let { userId ->
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart(PROFILE_PIC, photoName, request).build()
                // Only whether this call succeeds matters. Its response body is ignored, and the
                // URL is assembled locally from userId and photoName.
                apiService.fetchUser(token, userId, body).fold({ errorMaybe(it) },
                    {
                        successMaybe("https://uploads.example/users/avatar/200x200/$userId/$photoName")
                    })
            } ?: errorMaybe(ServerError("No ID was found", AuthFailure))
        }

    companion object {
        /**
         * Form field name under which the image is sent.
         */
        private const val PROFILE_PIC = "avatar"
    }
}
