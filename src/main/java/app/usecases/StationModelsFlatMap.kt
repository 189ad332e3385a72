package app.usecases

import app.errors.wrapError
import app.model.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

private inline fun StationModelsFlatMap(
    upstream: Flow<TokenModel>,
    repository: GetStationModelsUC,
    index: Long
): Flow<Any> = upstream.flatMapLatest { token: TokenModel ->
    val tokenString = token.value
    // A newer token cancels the pending fetch; catch maps only failures from this fetch, not
    // errors thrown downstream.
    flow {
        emit(repository.fetchStationModels(index, tokenString))
    }.catch { throw wrapError(it) }
}
