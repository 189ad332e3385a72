/*
 * Launches collection of a flow in a coroutine scope. Each value goes to a success callback, and
 * an upstream failure goes to an error callback. The returned Job lets the caller cancel the
 * collection. The Flow.collectIn extension does the work, and every other function here passes its
 * arguments on unchanged, so they differ only in name and call shape.
 */
package app.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** Collects the flow in [scope]: each value goes to [onSuccess], a failure ends it and goes to [onError]. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Job =
    scope.launch { catch { onError(it) }.collect { onSuccess(it) } }

/**
 * The JVM name avoids a clash with the extension collectIn, which compiles to a static method with
 * the same parameter list.
 */
@JvmName("collectFlowIn")
fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Job =
    flow.collectIn(scope, onError, onSuccess)

fun <T> Flow<T>.watchIn(scope: CoroutineScope, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Job =
    collectIn(scope, onError, onSuccess)

fun <T> Flow<T>.watchForUpdates(scope: CoroutineScope, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Job =
    collectIn(scope, onError, onSuccess)

fun <T> Flow<T>.collectResult(scope: CoroutineScope, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Job =
    collectIn(scope, onError, onSuccess)

/**
 * Despite the name, earlier onSuccess calls are not cancelled when a new value arrives; values are
 * handled one after another, as in collectIn.
 */
fun <T> Flow<T>.collectLatest(scope: CoroutineScope, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Job =
    collectIn(scope, onError, onSuccess)
