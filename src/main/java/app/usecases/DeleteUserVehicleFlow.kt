/*
 * Deletes a user vehicle inside a flow: invoke wraps deleteUserVehicleSuspendLambda, fed the
 * stored force flag, repository and vehicle id plus the given token, in a cold flow and forwards
 * its output to the collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class DeleteUserVehicleFlow(
    private val force: Boolean,
    private val repository: ServiceWithDispatcher,
    private val vehicleId: Long
) {

  suspend operator fun invoke(
    collector: FlowCollector<Any?>,
    value: AuthenticatedTokenModel
  ) {
    val authenticatedTokenModel = value
    collector.emitAll(
        flow { deleteUserVehicleSuspendLambda(force, repository, authenticatedTokenModel, vehicleId) })
  }
}
