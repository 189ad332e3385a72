package app.telrefen.process

import app.time.DateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * Date source for states with no running clock; it returns at once.
 */
class DateNowTicker : suspend (FlowCollector<DateTime>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DateTime>) {
        // Emits nothing, so the date keeps its initial value.
    }
}
