package app.result

import kotlinx.coroutines.flow.FlowCollector

/** The result itself, success or failure, is the value the flow emits. */
suspend fun <T> emitResultToFlow(collector: FlowCollector<Result<T>>, result: Result<T>) = collector.emit(result)

@JvmName("emitResultToCollector")
suspend fun <T> FlowCollector<Result<T>>.emitResultToFlow(result: Result<T>) = emit(result)

suspend fun <T> Result<T>.emitResultToFlow(collector: FlowCollector<Result<T>>) = collector.emit(this)
