/*
 * Asks the token repository for the current user and hands the result to emitResultToFlow.
 */
package app.usecases

import app.result.emitResultToFlow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.tokenAuthenticatedFetch(
    useCase: TokenUC,
) {
    emitResultToFlow(
        result = useCase.tokenRepository.getCurrentUser()
    )
}
