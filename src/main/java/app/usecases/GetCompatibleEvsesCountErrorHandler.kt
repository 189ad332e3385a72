/*
 * Rethrows the cause as it is, so nothing is ever emitted.
 */
package app.usecases

import kotlinx.coroutines.flow.FlowCollector

public class GetCompatibleEvsesCountErrorHandler {
   public suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
      throw cause;
   }
}
