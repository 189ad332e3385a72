/*
 * Builds the availability stream for the given connector ids. Any upstream error is turned into
 * the exception mapThrowable produces before it reaches collectors.
 */
package app.usecases

import app.remote.StatsService
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ListBasedUseCase(private val useCaseSource: StatsService) : ListUseCaseFactory {
    override fun create(list: List<Long>): Flow<GetConnectorsAvailabilitiesUCResponse> {
        return (ConnectorsAvailabilityFlow(useCaseSource.listenAvailabilities(list))).catch((ConnectorsAvailabilitiesErrorHandler()))
    }
}
