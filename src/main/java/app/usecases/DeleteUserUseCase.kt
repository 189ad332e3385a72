/*
 * Exposes user deletion as a cold flow: given a token, each collection sends one delete request,
 * while a null token yields a flow that completes empty.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.remote.SettingsService
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * api stays public because DeleteUserInvokeLambda reads it through this use case.
 */
class DeleteUserUseCase(val api: SettingsService, private val dispatcher: DataRepository) {
    /** Deletes the user of [token]; a null token deletes nothing. */
    fun DeleteUser(token: AuthenticatedTokenModel?): Flow<ApiResult<Throwable, EmptyResponse>> =
        token?.let { flow { DeleteUserInvokeLambda(this@DeleteUserUseCase, it)(this) } } ?: emptyFlow()
}
