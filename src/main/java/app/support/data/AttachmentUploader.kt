package app.support.data

import account.UpdateUserProgressLambda
import app.result.ApiResult
import java.io.File

/** Uploads a picture of the user (the avatar) and answers the address it is served from. */
interface AttachmentUploader {
    suspend fun upload(token: String, filePath: File, progressListener: UpdateUserProgressLambda): ApiResult<Throwable, String>
}
