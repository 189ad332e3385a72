package app.usecases

import app.remote.StatsService
import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.interop.entities.EvsesCountEntity
import kotlinx.coroutines.flow.flow

/**
 * Wraps a single stats service with no added behavior.
 */
class ServiceHolder(val service: StatsService) {
    /** The number of charge points compatible with the app, read once; a failure ends the flow with its error. */
    fun observeCompatibleEvsesCount() = flow {
        when (val result = service.getCompatiblesCount()) {
            is ApiResult.Success -> emit(EvsesCountEntity(result.value))
            is ApiResult.Failure -> throw result.error
        }
    }
}
