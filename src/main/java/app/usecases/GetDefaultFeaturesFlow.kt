/*
 * Fetches default features for an anonymous token: invoke wraps defaultFeaturesSuspendLambda in a
 * cold flow and forwards its output to the collector, so the call runs during invoke.
 */
package app.usecases

import app.model.AnonymousTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class GetDefaultFeaturesFlow(
  private val repository: PlacesServiceWithDispatcher
) {

  suspend operator fun invoke(
    collector: FlowCollector<Any?>,
    value: AnonymousTokenModel
  ) {
    collector.emitAll(flow { defaultFeaturesSuspendLambda(repository, value) })
  }
}
