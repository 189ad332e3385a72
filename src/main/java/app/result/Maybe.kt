package app.result

import kotlinx.coroutines.flow.FlowCollector

/**
 * A failure is rethrown instead of emitted, so the flow ends with that error and the collector
 * receives no value.
 */
suspend fun <T> emitToFlow(maybe: ApiResult<Throwable, T>, flowCollector: FlowCollector<T>) {
	when (maybe) {
		is ApiResult.Failure -> {
			throw maybe.error
		}
		is ApiResult.Success -> {
			flowCollector.emit(maybe.value)
		}
	}
	
}

suspend fun <T> Result<T>.emitToFlow(flowCollector: FlowCollector<T>) {
	val error = exceptionOrNull()
	// A failure is thrown before anything is emitted; a success emits exactly one value.
	if (error != null) {
		throw error
	} else if (isSuccess) {
		flowCollector.emit(getOrThrow())
	}
}

fun <R> errorMaybe(data: Throwable): ApiResult<Throwable, R> {
	return ApiResult.Failure(data)
}

fun <R : Any> successMaybe(data: R): ApiResult<Throwable, R> {
	return ApiResult.Success(data)
}

fun <T> errorResult(error: Throwable): Result<T> {
	return Result.failure(error)
}

@JvmName("successMaybeOf")
fun <R : Any> R.successMaybe(): ApiResult<Throwable, R> = ApiResult.Success(this)

@JvmName("errorMaybeOf")
fun <R> Throwable.errorMaybe(): ApiResult<Throwable, R> = ApiResult.Failure(this)

/** The result itself, success or failure, is the value the flow emits. */
@JvmName("emitApiResultToFlow")
suspend fun <E, T> ApiResult<E, T>.emitToFlow(flowCollector: FlowCollector<ApiResult<E, T>>) = flowCollector.emit(this)

/** The outcome is emitted as a Result: a failure's error becomes the Result's exception. */
@JvmName("emitApiResultAsResult")
suspend fun <T> ApiResult<Throwable, T>.emitResultToFlow(collector: FlowCollector<Result<T>>) = collector.emit(
	when (this) {
		is ApiResult.Failure -> Result.failure(error)
		is ApiResult.Success -> Result.success(value)
	}
)

/** A success's value is transformed before the result is emitted; a failure is emitted as it is. */
@JvmName("emitMappedApiResultToFlow")
suspend fun <E, T, R> ApiResult<E, T>.emitToFlow(transform: (T) -> R, flowCollector: FlowCollector<ApiResult<E, R>>) = flowCollector.emit(map(transform))

/** A result that fails with a Throwable. */
typealias Maybe<T> = ApiResult<Throwable, T>
