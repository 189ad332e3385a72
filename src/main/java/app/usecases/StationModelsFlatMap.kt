/*
 * Runs StationModelsInvokeContinuation with each upstream token's string, and flatMapLatest
 * cancels the running call when a newer token arrives.
 */
package app.usecases

import app.errors.wrapError
import app.model.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

private inline fun StationModelsFlatMap(
    upstream: Flow<TokenModel>,
    repository: UserInvoiceApiSettings,
    index: Long
): Flow<Any> = upstream.flatMapLatest { token: TokenModel ->
    val tokenString = token.token.value
    flow {
        // Gets this flow's collector, so the continuation decides what is emitted.
        StationModelsInvokeContinuation(repository, index, tokenString)(this)
    }.catch { throw wrapError(it) }
}
