package app.pool2

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Uploads the photos one by one, stops at the first failure and throws it,
 * otherwise emits once when all uploads are done
 */
internal class SendVelnoVoUploadCoroutine(
    private val photos: List<File>,
    private val sender: SendVelnoVoUC,
    private val request: AuthenticatedTokenModel,
    private val sizeLimit: Long,
    private val onProgress: (Float) -> Unit
) {
    /**
     * Nothing is emitted until every photo has been sent, and a failure ends the flow with an
     * exception instead of an emission.
     */
    operator fun invoke(): Flow<Unit> = flow {
        var err: Throwable? = null
        photos.forEachIndexed { index, file ->
            // Skip the remaining photos after the first failure
            if (err != null) return@forEachIndexed

            // Only failures are looked at; any other result lets the loop carry on with the next
            // photo.
            when (val job = sender.uploadService.upload(
                request.token.value,
                sizeLimit,
                file,
                SendVelnoVoProgressListener(photos, index, onProgress)
            )) {
                is ApiResult.Failure -> {
                    err = job.error
                }
                else -> Unit
            }
        }
        // Thrown after the loop so that photos after the first failure are never uploaded.
        err?.let { throw it }

        emit(Unit)
    }
}
