/*
 * Builds a cold flow that, on each collection, runs the suspending login with the stored
 * identifier, password and image format, then hands its Result to emitResultToFlow, imported here
 * as emitResult.
 */
package app.usecases

import app.result.ImageFormat
import app.result.emitResultToFlow as emitResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class LoginWithIdentifiersInvokeCoroutine(
    private val useCase: LoginWithIdentifiersUC,
    private val identifier: String,
    private val password: String,
    private val loginType: ImageFormat
) {
    fun invoke(): Flow<Result<LoginResponse>> = flow {
        emitResult(useCase.login(identifier, password, loginType))
    }
}
