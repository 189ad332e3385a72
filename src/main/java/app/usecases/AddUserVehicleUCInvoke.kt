/*
 * Adds the vehicle with the given id to the authenticated user's account. The selected flag
 * chooses which repository call runs, and the call's result is handed, along with the collector,
 * to emitToFlow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class AddUserVehicleUCInvoke(
    private val selected: Boolean,
    private val deps: DependencyPair,
    private val auth: AuthenticatedTokenModel,
    private val id: Long,
) {

    /**
     * Both branches take the same arguments: id, user id and raw token value. For example,
     * selected = true with id 42 calls addSelectedVehicle(42, userId, token).
     */
    suspend operator fun invoke(emit: FlowCollector<Unit>) =
        emitToFlow(
            when (selected) {
                true -> deps.repository.addSelectedVehicle(
                    this.id,
                    auth.userId,
                    auth.token.value,
                )
                false -> deps.repository.addVehicle(
                    this.id,
                    auth.userId,
                    auth.token.value,
                )
            },
            emit,
        )
}
