package app.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

/** Hands each value of the flow on to [collector] as a success, and the flow's failure as a failure. */
suspend fun <T> Flow<T>.collectAsResult(collector: FlowCollector<ApiResult<Throwable, T>>) =
    map<T, ApiResult<Throwable, T>> { ApiResult.Success(it) }
        .catch { emit(ApiResult.Failure(it)) }
        .collect(collector)
