package utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Waits for the first value the flow emits: the result of the call it stands for. */
suspend fun <T> Flow<T>.awaitResult(): T = first()
