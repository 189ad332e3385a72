package telrefen

import g0.w0_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Rethrows every upstream error, wrapped, instead of emitting a value.
 */
class LiveChargesErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable): Unit {
        throw w0_2.c(throwable)
    }
}
