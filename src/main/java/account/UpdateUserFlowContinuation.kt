/*
 * Given the current token, builds an inner flow from UpdateUserInvokeContinuation with the same
 * file, user, use case and progress callback, and forwards every emission to the outer collector.
 */
package account

import app.model.AuthenticatedTokenModel
import app.model.AuthenticatedUserModel
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.io.File

class UpdateUserFlowContinuation(
    private val file: File?,
    private val user: AuthenticatedUserModel,
    private val useCase: UpdateUserUC,
    private val onProgress: (Float) -> Unit,
) : suspend (FlowCollector<ApiResult<Throwable, Unit>>, AuthenticatedTokenModel) -> Unit {

    override suspend fun invoke(
        flowCollector: FlowCollector<ApiResult<Throwable, Unit>>,
        currentToken: AuthenticatedTokenModel,
    ) {
        // emitAll collects the inner flow in this collector's coroutine and suspends until it
        // completes.
        flowCollector.emitAll(
            flow(UpdateUserInvokeContinuation(file, user, useCase, currentToken, onProgress))
        )
    }
}
