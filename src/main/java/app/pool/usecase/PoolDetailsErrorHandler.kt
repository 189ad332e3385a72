package app.pool.usecase

import app.errors.mapError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch step of the id-based pool details flow: never emits, the mapped error is always thrown.
 */
class PoolDetailsErrorHandler : suspend (FlowCollector<PoolDetailsItem>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PoolDetailsItem>, error: Throwable) {
        throw mapError(error)
    }
}

/**
 * Catch step of the slug-based pool details flow, the same as [PoolDetailsErrorHandler].
 */
class PoolDetailsAlternateErrorHandler : suspend (FlowCollector<PoolDetailsItem>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PoolDetailsItem>, error: Throwable) {
        throw mapError(error)
    }
}
