package app.support.data

import app.model.Photo
import app.pool2.SendVelnoVoProgressListener
import app.result.ApiResult
import java.io.File

/** Uploads one photo of a pool and answers the photo as the server stored it. */
interface FileUploader {
    suspend fun upload(token: String, poolId: Long, file: File, progressListener: SendVelnoVoProgressListener): ApiResult<Throwable, Photo>
}
