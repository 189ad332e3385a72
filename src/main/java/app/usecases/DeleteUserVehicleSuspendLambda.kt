package app.usecases

import app.result.map
import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<Throwable, EmptyResponse>>.deleteUserVehicleSuspendLambda(
    deleteRemotely: Boolean,
    useCase: ServiceWithDispatcher,
    vehicle: AuthenticatedTokenModel,
    vehicleId: Long
) {
    emitToFlow(
        if (!deleteRemotely) {
            useCase.service.blockUser(vehicleId, vehicle.userId, vehicle.token.value)
        } else {
            useCase.service.deleteDefaultVehicle(vehicle.userId, vehicle.token.value)
        }.map {
            EmptyResponse(content = it)
        },
        this
    )
}
