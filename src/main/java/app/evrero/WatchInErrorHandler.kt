/*
 * Catch handler for the load: it prints the failure's stack trace, then runs the given action,
 * emitting nothing further.
 */
package app.evrero

import app.model.ContributionModel
import kotlinx.coroutines.flow.FlowCollector

class WatchInErrorHandler(private val action: () -> Unit) :
    suspend (FlowCollector<ContributionModel>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ContributionModel>, error: Throwable) {
        error.printStackTrace()
        action()
    }
}
