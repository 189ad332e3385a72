/*
 * Turns an authenticated token into the contribution state of one location and emits each result
 * into the given collector.
 */
package app.pool2

import app.model.AuthenticatedTokenModel
import app.model.ContributionModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class PoolContributionFlatMap(
    private val useCase: PoolContributionUseCase,
    private val locationId: Long
) {

    /**
     * The input must be an AuthenticatedTokenModel. The inner flow is cold, so getDownloadState
     * runs only when emitAll collects it, inside the caller's coroutine.
     */
    suspend fun invoke(
        flow: FlowCollector<ContributionModel>,
        input: Any?
    ): Unit = input.let {
        val token = it as AuthenticatedTokenModel

        val contributionFlow = flow {
            val response = useCase.contributionRepository.getDownloadState(locationId, token.token.value)
            emitToFlow(response, this)
        }

        flow.emitAll(contributionFlow)
    }
}
