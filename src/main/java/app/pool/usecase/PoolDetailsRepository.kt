package app.pool.usecase

import app.model.PoolDetailsModel
import app.model.TokenModel
import app.remote.DownloadService
import app.result.emitToFlow
import app.usecases.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the full details of one pool, by numeric id or by slug, with the token the caller got from
 * [getConfigUseCase]. A failed call ends the flow with its error.
 */
class PoolDetailsRepository(
    val service: DownloadService,
    val getConfigUseCase: DataRepository,
) {
    fun getPoolDetails(poolId: Long, token: TokenModel): Flow<PoolDetailsModel> = flow {
        emitToFlow(service.getDownloadInfo(poolId, token.token.value), this)
    }

    fun getPoolDetails(slug: String, token: TokenModel): Flow<PoolDetailsModel> = flow {
        emitToFlow(service.getStateDownloadUrl(slug, token.token.value), this)
    }
}

/** The pool details continuations name the repository this way. */
typealias GetPoolDetailsUC = PoolDetailsRepository
