/*
 * Maps each token, null included, to deleteUserUseCase's DeleteUser flow; a new token cancels the
 * previous flow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

context(deleteUserUseCase: DeleteUserUseCase)
private suspend fun Flow<AuthenticatedTokenModel?>.DeleteUserFlatMap() =
    flatMapLatest { deleteUserUseCase.DeleteUser(it) }
