package app.usecases

import app.errors.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class AddUserVehicleErrorHandler(private var error: Throwable) {
    suspend operator fun invoke(collect: FlowCollector<Any>, it: Throwable) {
        error = it
        // Always throws the mapped error; the collector is never used.
        throw ErrorMapper.map(error)
    }
}
