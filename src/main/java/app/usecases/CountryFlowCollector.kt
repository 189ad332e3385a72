/*
 * Emits, wrapped as GetCountryUCResponse, the first country in each list whose code matches the
 * stored code, case ignored.
 */
package app.usecases

import app.model.CountryModel
import kotlinx.coroutines.flow.FlowCollector

class CountryFlowCollector(
    private val collector: FlowCollector<GetCountryUCResponse>,
    private val code: String
) : FlowCollector<List<CountryModel>> {

    /**
     * With no match, first throws NoSuchElementException.
     */
    override suspend fun emit(value: List<CountryModel>) =
        collector.emit(GetCountryUCResponse(value.first { it.code.equals(code, ignoreCase = true) }))
}
