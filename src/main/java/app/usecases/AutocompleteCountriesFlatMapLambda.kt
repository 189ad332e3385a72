/*
 * For each token, streams the use case's autocomplete results for the stored query into the
 * collector.
 */
package app.usecases

import app.model.TokenModel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector

private class AutocompleteCountriesFlatMapLambda(
            private val useCase: GetCountryUseCase,
            private val query: String
        ) {
            suspend inline operator fun invoke(
                collector: FlowCollector<GetAutocompleteCountriesUCResponse>,
                token: TokenModel
            ) {
                // emitAll suspends until the use case's flow completes, forwarding every value.
                collector.emitAll(useCase.getAutocompleteCountries(token, query))
            }
        }
