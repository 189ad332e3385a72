/*
 * Uploads photos through the FileUploader for each token that TokenUC observes, and delegates the
 * work for each token to SendVelnoVoFlatMapCoroutine.
 */
package app.pool2

import analytics.AnalyticsEvent
import app.support.data.FileUploader
import app.usecases.TokenUC
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Through flatMapLatest, a new token cancels an upload run that has not finished and starts again
 * from the first photo.
 */
class SendVelnoVoUC(
    val uploadService: FileUploader,
    val tokenUC: TokenUC
) : AnalyticsEvent(0) {
    /**
     * Use the normal file uploader, but for all files
     */
    fun invoke(sizeLimit: Long, photos: List<File>, onProgress: (Float) -> Unit): Flow<Unit> =
        tokenUC.observeVehicles()
            .flatMapLatest { token ->
                SendVelnoVoFlatMapCoroutine(
                    photos,
                    this,
                    sizeLimit,
                    onProgress
                ).invoke(token)
            }
}
