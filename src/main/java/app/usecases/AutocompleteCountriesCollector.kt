package app.usecases

import app.model.CountryModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each emitted list of countries in a [GetAutocompleteCountriesUCResponse].
 *
 */
class AutocompleteCountriesCollector(
    private val collector: FlowCollector<GetAutocompleteCountriesUCResponse>
) :
    FlowCollector<List<CountryModel>> {

    /**
     * Passes the list unchanged, including an empty one, so an empty result still produces a
     * response.
     */
    override suspend fun emit(value: List<CountryModel>) =
        collector.emit(GetAutocompleteCountriesUCResponse(value))
}
