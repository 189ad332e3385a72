/*
 * Uploads a pool photo as a multipart form on the IO dispatcher, reporting byte progress to the
 * listener. It then parses the service response into a photo model wrapped in ApiResult.
 */
package app.repository2

import app.json.fromJson
import app.model.Photo
import app.pool2.SendVelnoVoProgressListener
import app.result.ApiResult
import app.result.errorMaybe
import app.result.fold
import app.result.successMaybe
import app.support.data.FileUploader
import com.lorravo.core.cache.entities.PhotoCacheEntity
import app.photos.PhotoMapper
import geo.json.MoshiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.rentarex.ProgressRequestBody
import okhttp3.MultipartBody
import remote.ChargemapService as ApiService
import java.io.File

internal class ReleasePoolsRepositoryImpl(private val apiService: ApiService) : FileUploader {

    override suspend fun upload(
        token: String, poolId: Long, file: File, progressListener: SendVelnoVoProgressListener
    ): ApiResult<Throwable, Photo> =
        withContext(Dispatchers.IO) {
            // The name is whole seconds since the epoch plus _android. For example, 5,250 ms gives
            // 5_android, and the file's extension is added after it.
            val photoName = (System.currentTimeMillis() / 1000).toString() + "_android"
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("url", "$photoName.${file.extension}", ProgressRequestBody(
                        file, progressListener)).build()

            // Service errors pass through unchanged. On success the response is turned into text
            // and parsed as a photo cache entity.
            apiService.uploadPhotos(token, poolId, body).fold({ errorMaybe(it) }) {
                // If parsing yields null, this throws, and the exception leaves upload instead of
                // becoming an error result.
                val entity = MoshiHolder.moshi.fromJson(PhotoCacheEntity::class.java, it.toString())
                    ?: throw Exception("Error parsing response")
                successMaybe(PhotoMapper.toModel(entity))
            }
        }
}
