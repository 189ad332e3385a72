/*
 * Error handler shaped for a flow catch: logs the mapped throwable as text and emits nothing.
 */
package app.evrero

import kotlinx.coroutines.flow.FlowCollector
import app.drawing.JsonUtils

internal class SaveContributionErrorHandler : suspend (FlowCollector<Unit>, Throwable) -> Unit {
  public override suspend fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
    JsonUtils.log(errors.mapError(throwable).toString())
  }
}
