/*
 * Hands every error to ErrorReporter.report and throws whatever that call returns.
 */
package telrefen

import kotlinx.coroutines.flow.FlowCollector
import errors.ErrorReporter

internal class StopTelreFenErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<StopTelreFenResponse>, error: Throwable) {
        throw ErrorReporter.report(error)
    }
}
