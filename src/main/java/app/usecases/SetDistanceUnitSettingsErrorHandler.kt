/*
 * Rethrows the error as it is and emits nothing to the collector.
 */
package app.usecases

import kotlinx.coroutines.flow.FlowCollector

public class SetDistanceUnitSettingsErrorHandler {
   public suspend operator fun invoke(collector: FlowCollector<*>, it: Throwable) {
      throw it;
   }
}
