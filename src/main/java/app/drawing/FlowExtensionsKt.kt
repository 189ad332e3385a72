/*
 * Helpers that turn flows into StateFlows and collect flows within a lifecycle. Flows become
 * StateFlows through toStateFlow, which shares eagerly in the given scope. The combine, map and
 * flatMap helpers first compute a starting value synchronously from the sources' current values,
 * so the returned StateFlow holds that value before any collection has run. asMaybe turns a single
 * read into an ApiResult, and bindWith collects only while the owner is started.
 */
package app.drawing

import app.pass.menu.PageStateTransform

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.result.ApiResult
import app.result.errorMaybe
import app.result.successMaybe
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

// Takes the first value of the flow; any failure becomes the error side of the result.
public suspend fun <T : Any> Flow<T>.asMaybe(): ApiResult<Throwable, T> {
    // Catching Throwable also turns an empty flow's NoSuchElementException into the
    // error side; a CancellationException is rethrown.
    var result: ApiResult<Throwable, T>
    try {
        result = successMaybe(first())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        result = errorMaybe(e)
    }
    return result
}

// A flow that already is a StateFlow is returned as it is.
public fun <R> Flow<R>.toStateFlow(scope: CoroutineScope, initialValue: R): StateFlow<R> {
    if (this is StateFlow) {
        return this
    }
    // Eagerly starts collecting in scope at once and keeps collecting until the scope is
    // cancelled; initialValue is the value until upstream first emits.
    return stateIn(scope, SharingStarted.Eagerly, initialValue)
}

public fun <T> Flow<T>.bindWith(owner: LifecycleOwner, block: suspend (T) -> Unit) {
    // launchWhenStarted suspends the collection while the lifecycle is below STARTED and cancels
    // it when the lifecycle is destroyed.
    owner.lifecycleScope.launchWhenStarted {
        collect(BindWithCollector(block))
    }
}

public fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, block: suspend (T) -> Unit) = flow.bindWith(owner, block)

public fun <T1, T2, R> combineTwoStateFlows(
    scope: CoroutineScope,
    first: StateFlow<T1>,
    second: StateFlow<T2>,
    transform: (T1, T2) -> R
): StateFlow<R> {
    val combined = combine(first, second) { v1, v2 ->
        transform.invoke(v1, v2)
    }
    // The starting value is computed from the current values, so the transform also runs once
    // here; with a summing transform and values 1 and 2, the result reads 3 at once.
    return combined.toStateFlow(scope, transform.invoke(first.value, second.value))
}

public fun <T1, T2, T3, R> combineThreeStateFlows(
    scope: CoroutineScope,
    first: StateFlow<T1>,
    second: StateFlow<T2>,
    third: StateFlow<T3>,
    transform: (T1, T2, T3) -> R
): StateFlow<R> {
    val combined = combine(first, second, third) { v1, v2, v3 ->
        transform.invoke(v1, v2, v3)
    }
    return combined.toStateFlow(scope,
        transform.invoke(first.value, second.value, third.value))
}

public fun <T1, T2, T3, T4, R> combineFourStateFlows(
    scope: CoroutineScope,
    first: StateFlow<T1>,
    second: StateFlow<T2>,
    third: StateFlow<T3>,
    fourth: StateFlow<T4>,
    transform: (T1, T2, T3, T4) -> R
): StateFlow<R> {
    val combined = combine(first, second, third, fourth) { v1, v2, v3, v4 ->
        transform.invoke(v1, v2, v3, v4)
    }
    return combined.toStateFlow(scope,
        transform.invoke(first.value, second.value, third.value, fourth.value))
}

/** Six sources; the combined value comes from [CombinedStateFlow]. */
@Suppress("UNCHECKED_CAST")
public fun <T1, T2, T3, T4, T5, T6, R> combineStateFlows(
    scope: CoroutineScope,
    first: StateFlow<T1>,
    second: StateFlow<T2>,
    third: StateFlow<T3>,
    fourth: StateFlow<T4>,
    fifth: StateFlow<T5>,
    sixth: StateFlow<T6>,
    transform: (T1, T2, T3, T4, T5, T6) -> R
): StateFlow<R> {
    // Computed up front from the current values, so the result already has a value before
    // CombinedStateFlow emits.
    val initialValue = transform.invoke(first.value, second.value, third.value, fourth.value, fifth.value, sixth.value)
    val combined = CombinedStateFlow(
        arrayOf<Flow<Any?>>(first, second, third, fourth, fifth, sixth),
        transform as PageStateTransform,
        first, second, third, fourth, fifth, sixth
    ) as Flow<R>
    return combined.toStateFlow(scope, initialValue)
}

public fun <T1, T2, T3, T4, T5, R> combineFiveStateFlows(
    scope: CoroutineScope,
    first: StateFlow<T1>,
    second: StateFlow<T2>,
    third: StateFlow<T3>,
    fourth: StateFlow<T4>,
    fifth: MutableStateFlow<T5>,
    transform: (T1, T2, T3, T4, T5) -> R
): StateFlow<R> {
    val combined = combine(first, second, third, fourth, fifth) { v1, v2, v3, v4, v5 ->
        transform.invoke(v1, v2, v3, v4, v5)
    }
    return combined.toStateFlow(scope,
        transform.invoke(first.value, second.value, third.value, fourth.value, fifth.value))
}

public fun <T, R> StateFlow<T>.flatMapState(
    scope: CoroutineScope,
    transform: (T) -> StateFlow<R>
): StateFlow<R> {
    // flatMapLatest follows the inner StateFlow of the newest outer value and stops collecting the
    // previous inner flow.
    val flat = flatMapLatest { value ->
        transform.invoke(value)
    }
    // The starting value is the current value of the inner StateFlow for the current outer value,
    // so transform is called here and again when flatMapLatest receives the first outer value.
    return flat.toStateFlow(scope, transform.invoke(value).value)
}

public fun <T, R> StateFlow<T>.mapState(
    scope: CoroutineScope,
    transform: (T) -> R
): StateFlow<R> {
    // mapLatest cancels a transform still in progress when a newer value arrives.
    val mapped = mapLatest { value ->
        transform.invoke(value)
    }
    return mapped.toStateFlow(scope, transform.invoke(value))
}

/**
 * The non-extension forms get their own JVM names because they would otherwise have the same JVM
 * signature as the extension functions they call.
 */
@JvmName("mapStateOf")
public fun <T, R> mapState(source: StateFlow<T>, scope: CoroutineScope, transform: (T) -> R): StateFlow<R> = source.mapState(scope, transform)

@JvmName("flatMapStateOf")
public fun <T, R> flatMapState(source: StateFlow<T>, scope: CoroutineScope, transform: (T) -> StateFlow<R>): StateFlow<R> = source.flatMapState(scope, transform)

@JvmName("toStateFlowOf")
public fun <R> toStateFlow(source: Flow<R>, scope: CoroutineScope, initialValue: R): StateFlow<R> = source.toStateFlow(scope, initialValue)
