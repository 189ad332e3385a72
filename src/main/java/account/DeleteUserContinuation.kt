/*
 * Clears the repository's stored user on any delete result, whatever its content.
 */
package account

import app.usecases.DeleteUserResult

class DeleteUserContinuation(private val useCase: AndroidDeleteUserUC) : suspend (DeleteUserResult) -> Unit {

    override suspend fun invoke(result: DeleteUserResult) {
        useCase.repository.clearUser()
    }
}
