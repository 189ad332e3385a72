/*
 * Fetches the pass amount: each repository emission restarts GetPassAmountFlatMapLambda, upstream
 * errors go to GetChargemapPassAmountErrorHandler, and each result is unwrapped to an AmountModel.
 */
package app.usecases

import app.model.AmountModel
import app.remote.AccountService
import app.result.ApiResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * In passAmount, a Success value is cast to GetChargemapPassAmountResponse and its content is
 * returned, while a Failure throws its error. That throw sits after catch, so it ends the flow
 * directly. Any other value is cast straight to AmountModel.
 */
class ProfileUseCase(val api: AccountService, private val dispatcher: DataRepository) {
    /** The pass price, fetched with the anonymous token; a failure ends the flow with the mapped error. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun passAmount(): Flow<AmountModel> = dispatcher.observe()
        .transformLatest(GetPassAmountFlatMapLambda(this))
        .catch { GetChargemapPassAmountErrorHandler()(it) }
        .map { result ->
            when (result) {
                is ApiResult.Success<*> -> (result.value as GetChargemapPassAmountResponse).content
                is ApiResult.Failure<*> -> throw result.error as Throwable
                else -> result as AmountModel
            }
        }
}
