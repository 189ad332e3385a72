/*
 * Prints a flow error's stack trace to standard error.
 */
package home

import kotlinx.coroutines.flow.FlowCollector

object ErrorPrinter {
    suspend fun collect(collector: FlowCollector<*>, error: Throwable) {
        error.printStackTrace()
    }
}
