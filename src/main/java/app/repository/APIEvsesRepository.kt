/*
 * Adapts an availability source and a count service to StatsService. Availability streams are
 * wrapped so that entities come out as models, and a count result keeps its error on failure.
 */
package app.repository

import app.garvitec.AvailabilitySource
import app.remote.StatsService
import app.result.ApiResult
import interop.EvsesCountService

internal class APIEvsesRepository(val compatibilityService: AvailabilitySource, val countSource: EvsesCountService): StatsService {

	override fun listenAvailabilities(strings: List<Long>): EvseAvailabilityFlow {
		return EvseAvailabilityFlow(compatibilityService.getAvailabilities(strings))
	}

	override suspend fun getCompatiblesCount(): ApiResult<Throwable, Long> {
		val result = countSource.getEvsesCount()
        // The Failure is rebuilt rather than cast because the result type changes: a success is
        // narrowed from the count entity to its Long count field.
        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.count)
        }
    }

}
