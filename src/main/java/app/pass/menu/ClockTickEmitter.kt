package app.pass.menu

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import korlibs.time.DateTime

/** Emits the current time every [seconds] seconds, forever; [start], when given, is emitted first. */
class ClockTickEmitter(private val seconds: Int, private val start: DateTime?) : suspend (FlowCollector<DateTime>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DateTime>) {
        start?.let { collector.emit(it) }
        while (true) {
            delay(seconds * 1000L)
            collector.emit(DateTime.now())
        }
    }
}
