/*
 * Runs the network autocomplete for a text query with the caller's token, emitting the
 * continuation's results and rethrowing any upstream failure as its mapped error.
 */
package app.usecases

import app.model.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class GetAutocompleteNetworksFlow(
  private val repository: DependencyHolder,
  private val textQuery: String
) {

  suspend operator fun invoke(
    collector: FlowCollector<Any?>,
    value: TokenModel
  ) {
    val token = value.token
    // catch only sees failures from the continuation upstream of it, not failures raised by the
    // outer collector.
    collector.emitAll(
      flow<Any?> { GetAutocompleteNetworksContinuation(repository, textQuery, token.value)(this) }
        .catch { GetAutocompleteNetworksErrorHandler().emit(this, it) })
  }
}
