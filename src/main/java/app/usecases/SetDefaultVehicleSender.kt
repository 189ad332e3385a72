package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class SetDefaultVehicleSender(
    private val useCase: SetUserDefaultVehicleUC,
    private val authenticatedToken: AuthenticatedTokenModel,
    private val vehicleId: Long
) : suspend (FlowCollector<Any?>) -> Unit {
    public override suspend operator fun invoke(upstream: FlowCollector<Any?>) {
        // The result is emitted only after the call returns; a thrown exception skips the emit.
        useCase.userRepository.setDefaultVehicle(
            vehicleId = vehicleId,
            userId = authenticatedToken.userId,
            accessToken = authenticatedToken.token.value
        ).also { emitToFlow(it, upstream) }
    }
}
