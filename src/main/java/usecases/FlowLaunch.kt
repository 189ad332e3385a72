package usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Collects this flow in [scope]: each value goes to [onPaintEffect], a failure to [onErrorEffect]. */
fun <T> Flow<T>.launchWithStateFlow(scope: CoroutineScope, onErrorEffect: (Throwable) -> Unit, onPaintEffect: (T) -> Unit): Job =
    onEach { onPaintEffect(it) }.catch { onErrorEffect(it) }.launchIn(scope)
