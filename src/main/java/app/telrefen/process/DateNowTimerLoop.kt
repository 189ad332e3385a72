/*
 * Emits the current time once per second, forever, so text built from it advances. The first
 * emission comes after one full second. The loop ends only when the collecting coroutine is
 * cancelled.
 */
package app.telrefen.process

import app.time.DateTime
import time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class DateNowTimerLoop : suspend (FlowCollector<DateTime>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DateTime>) {
        val oneSecond = 1.seconds
        while (true) {
            delay(oneSecond.toMillis())
            collector.emit(DateTime.now())
        }
    }
}
