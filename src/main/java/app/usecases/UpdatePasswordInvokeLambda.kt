/*
 * Sends a password change with the old and new passwords and the user's raw token value. It passes
 * the call's result and the collector to emitToFlow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatePasswordInvokeLambda(
    private val useCase: ChangePasswordUseCase,
    private val oldPassword: String,
    private val newPassword: String,
    private val user: AuthenticatedTokenModel,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        emitToFlow(
            useCase.api.resetPassword(
                oldPassword,
                newPassword,
                user.token.value,
            ),
            collector,
        )
    }
}
