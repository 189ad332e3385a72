package network.promotions2

import app.util.compose.toAppError
import kotlinx.coroutines.flow.FlowCollector

class PromotionsErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Emits nothing to the collector and always rethrows the failure converted by toAppError.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, failure: Throwable): Nothing = throw failure.toAppError
}
