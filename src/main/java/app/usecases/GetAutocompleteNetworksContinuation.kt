/*
 * Fetches autocomplete networks for the given text and language from the collection service,
 * rewraps the result as a use-case response, and passes it to emitToFlow along with the collector.
 */
package app.usecases

import app.remote.CollectionService
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetAutocompleteNetworksContinuation(public val useCase: DependencyHolder, private val text: String, private val language: String) {
   public suspend operator fun invoke(collector: FlowCollector<ApiResult<Throwable, GetAutocompleteNetworksUCResponse>>) {
      val service: CollectionService = this.useCase.service
      val result = service.getAutocompleteNetworks(this.text, this.language)
      // A Failure keeps its original error, and only a Success value gets wrapped.
      val mapped: ApiResult<Throwable, GetAutocompleteNetworksUCResponse> = when (result) {
         is ApiResult.Failure -> ApiResult.Failure(result.error)
         is ApiResult.Success -> ApiResult.Success(GetAutocompleteNetworksUCResponse(result.value))
      }

      mapped.emitToFlow(collector)
   }
}
