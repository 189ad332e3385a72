/*
 * Turns a flow of country lists into autocomplete responses by collecting through
 * AutocompleteCountriesCollector, which wraps each list.
 */
package app.usecases

import app.model.CountryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutocompleteCountriesFlow(
    private val flow: Flow<List<CountryModel>>
) :
    Flow<GetAutocompleteCountriesUCResponse> {

    override suspend fun collect(collector: FlowCollector<GetAutocompleteCountriesUCResponse>) =
        flow.collect(AutocompleteCountriesCollector(collector))
}
