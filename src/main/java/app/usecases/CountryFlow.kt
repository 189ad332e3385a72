package app.usecases

import app.model.CountryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first country of each list whose code matches [code].
 *
 */
class CountryFlow(
    private val flow: Flow<List<CountryModel>>,
    private val code: String
) : Flow<GetCountryUCResponse> {

    /**
     * Each upstream list yields exactly one response; collection stops with an exception when no
     * country matches.
     */
    override suspend fun collect(collector: FlowCollector<GetCountryUCResponse>) = flow.collect(
        CountryFlowCollector(
            collector,
            code
        )
    )
}
