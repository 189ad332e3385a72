/*
 * Asks the remote data source to set vehicleId as default for the token's user, authenticating
 * with its token value, and passes whatever it returns to emitToFlow with the collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class SetDefaultVehicleSender(
    private val useCase: DataSourcePair,
    private val authenticatedToken: AuthenticatedTokenModel,
    private val vehicleId: Long
) : suspend (FlowCollector<Any?>) -> Unit {
    public override suspend operator fun invoke(upstream: FlowCollector<Any?>) {
        useCase.remote.setDefaultVehicle(
            vehicleId = vehicleId,
            userId = authenticatedToken.userId,
            token = authenticatedToken.token.value
        ).also { emitToFlow(it, upstream) }
    }
}
