/*
 * Keeps a vehicle id and, for each authenticated token, passes both to a new
 * SetDefaultVehicleSender that emits into the given collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class SetUserDefaultVehicleFlatMap(
    private val useCase: DataSourcePair,
    private val request: Long
) {
    suspend fun invoke(flowCollector: FlowCollector<Any?>, authenticatedTokenModel: AuthenticatedTokenModel) {
        SetDefaultVehicleSender(this.useCase, authenticatedTokenModel, this.request).invoke(flowCollector)
    }
}
