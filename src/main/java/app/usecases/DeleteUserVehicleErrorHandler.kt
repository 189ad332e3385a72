/*
 * Rethrows the given error unchanged and never touches the collector.
 */
package app.usecases

import kotlinx.coroutines.flow.FlowCollector

public class DeleteUserVehicleErrorHandler {
   public suspend operator fun invoke(collector: FlowCollector<*>, it: Throwable) {
      throw it;
   }
}
