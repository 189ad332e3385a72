/*
 * Fetches the country list with the token's raw value, then passes the call's result and the
 * collector to emitToFlow for emission.
 */
package app.usecases

import app.model.TokenModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

internal class GetCountryInvokeLambda(
    private val useCase: DataSourceUseCase,
    private val request: TokenModel,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        emitToFlow(
            useCase.api.getCountries(request.token.value),
            collector,
        )
    }
}
