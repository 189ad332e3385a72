/*
 * Maps a token to a flow that forwards everything a SendVelnoVoUploadCoroutine emits. The photos,
 * sender, byte limit and progress callback are passed on unchanged.
 */
package app.pool2

import app.model.AuthenticatedTokenModel
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** flatMapLatest step of SendVelnoVoUC.invoke */
internal class SendVelnoVoFlatMapCoroutine(
    private val photos: List<File>,
    private val sender: SendVelnoVoUC,
    private val byteLimit: Long,
    private val onProgress: (Float) -> Unit
) {
    /**
     * The flow is cold, so no upload starts until the returned flow is collected.
     */
    operator fun invoke(upstreamValue: AuthenticatedTokenModel): Flow<Unit> = flow {
        emitAll(
            SendVelnoVoUploadCoroutine(
                photos,
                sender,
                upstreamValue,
                byteLimit,
                onProgress
            ).invoke()
        )
    }
}
