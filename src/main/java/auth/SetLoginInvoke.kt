/*
 * Applies the login for a given authenticated user model, passing false.
 */
package auth

import app.model.AuthenticatedUserModel

class SetLoginInvoke(
    private val useCase: SetLoginUC,
    private val session: AuthenticatedUserModel
) {

    suspend operator fun invoke() = useCase.applyLogin(session, false)
}
