package app.usecases

import errors.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class UsernameAvailabilityErrorHandler {
    private lateinit var exception: Throwable

    suspend operator fun invoke(emit: FlowCollector<*>, t: Throwable) {
        exception = t
        // Never returns normally: the mapped error is rethrown, and nothing is emitted.
        throw ErrorMapper.map(exception)
    }
}
