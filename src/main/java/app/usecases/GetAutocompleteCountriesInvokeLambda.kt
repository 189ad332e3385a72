/*
 * Calls the country autocomplete endpoint with the query and the token's raw value. It then hands
 * the call's result and the collector to emitToFlow, once per invocation.
 */
package app.usecases

import app.model.TokenModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

internal class GetAutocompleteCountriesInvokeLambda(
    private val useCase: GetCountryUseCase,
    private val query: String,
    private val request: TokenModel,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        emitToFlow(
            useCase.api.autocompleteI18nCountries(
                query,
                request.token.value,
            ),
            collector,
        )
    }
}
