/*
 * For each token received, runs GetCountryInvokeLambda with that token inside a fresh flow and
 * re-emits all of its values to the collector.
 */
package app.usecases

import app.model.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetCountryFlatMapLatest(
    private val useCase: DataSourceUseCase,
) : suspend (FlowCollector<Any?>, TokenModel) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        token: TokenModel,
    ) {
        return collector.emitAll(flow { GetCountryInvokeLambda(useCase, token).invoke(this) })
    }
}
