/*
 * Turns each authenticated token into a flow that re-emits every result of a SendPoolContinuation.
 */
package app.pool2

import app.model.ContributionModel
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.model.AuthenticatedTokenModel
import app.result.ApiResult

/** flatMapLatest step of SendPoolUC.invoke */
internal class SendPoolFlatMapCoroutine(
    private val poolRepository: PoolUseCaseDependencies,
    private val sendRequest: ContributionModel,
    private val photos: List<Long>,
    private val pools: List<String>,
    private val onProgress: (Float) -> Unit
) {
    /**
     * Each call builds a new continuation from the stored repository, request, photo ids, pool
     * names and progress callback. The flow is cold, so nothing is sent until it is collected.
     */
    operator fun invoke(upstreamValue: AuthenticatedTokenModel): Flow<ApiResult<Throwable, Unit>> = flow {
        emitAll(
            SendPoolContinuation(
                poolRepository,
                upstreamValue,
                sendRequest,
                photos,
                pools,
                onProgress
            ).invoke()
        )
    }
}
