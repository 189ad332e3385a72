package app.usecases

import app.errors.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class ForgotPasswordErrorHandler(private var error: Throwable) {
    suspend operator fun invoke(collect: FlowCollector<Any>, it: Throwable) {
        error = it
        // Records the cause, then always rethrows it after ErrorMapper maps it.
        throw ErrorMapper.map(error)
    }
}
