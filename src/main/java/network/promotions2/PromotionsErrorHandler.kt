package network.promotions2

import app.errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

class PromotionsErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Emits nothing to the collector and always rethrows the failure converted by mapThrowable.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, failure: Throwable): Nothing = throw mapThrowable(failure)
}
