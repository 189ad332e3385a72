/*
 * Rethrows the received error unchanged, and nothing reaches the collector.
 */
package app.usecases

import kotlinx.coroutines.flow.FlowCollector

public class GetDefaultFeaturesErrorHandler {
   public suspend operator fun invoke(collector: FlowCollector<Any>, it: Throwable) {
      throw it;
   }
}
