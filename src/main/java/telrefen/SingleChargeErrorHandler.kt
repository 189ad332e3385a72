package telrefen

import g0.w0_2
import kotlinx.coroutines.flow.FlowCollector

class SingleChargeErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<*>,
        throwable: Throwable
    ): Unit {
        // Rethrows every upstream error wrapped; no fallback value is emitted.
        throw w0_2.c(throwable)
    }
}
