package com.google.android.gms.internal.ads

import io.ktor.http.ParametersBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Not Google Ads code: static helpers the shrinker merged into this class. Each member hands its
 * work to the kotlinx.coroutines / Ktor call it was inlined from.
 */
object q30_2 {
    /**
     * The body of `flatMapLatest`: each upstream value cancels the previous block and runs
     * [transform] with the downstream collector (the blocks emit their inner flow into it).
     */
    @JvmStatic
    fun <T, R> G(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
        flow.transformLatest(transform)

    /** `flow.launchIn(scope)`. */
    @JvmStatic
    fun <T> x(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /**
     * The check `emitAll` makes before it collects into [collector]: stops here when the
     * collecting coroutine is no longer active.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    suspend fun q(collector: FlowCollector<*>) {
        currentCoroutineContext().ensureActive()
    }

    /** A new form-parameters builder, as `ParametersBuilder()` makes it. */
    @JvmStatic
    fun a(): ParametersBuilder = ParametersBuilder()
}
