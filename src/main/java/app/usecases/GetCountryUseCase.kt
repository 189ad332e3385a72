/*
 * Looks up countries matching a query: a cold flow runs the autocomplete request, its emissions
 * are cast to country lists, and AutocompleteCountriesFlow wraps each list as a response.
 */
package app.usecases

import app.model.CountryModel
import app.model.TokenModel
import app.remote.CollectionService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The cast is unchecked, so a non-list emission fails only where a collector reads it.
 */
class GetCountryUseCase(val api: CollectionService, private val dispatcher: DataRepository) {
    /** The countries that match [query], one response per list. */
    @Suppress("UNCHECKED_CAST")
    fun getAutocompleteCountries(token: TokenModel, query: String): Flow<GetAutocompleteCountriesUCResponse> =
        AutocompleteCountriesFlow(flow<Any>(GetAutocompleteCountriesInvokeLambda(this, query, token)) as Flow<List<CountryModel>>)
}
