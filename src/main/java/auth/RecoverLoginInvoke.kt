/*
 * Applies the login for the user in a loaded response, passing false to applyLogin.
 */
package auth

import app.usecases.GetConnectedUserUCResponse

class RecoverLoginInvoke(private val useCase: RecoverLoginUC) {

    suspend operator fun invoke(result: GetConnectedUserUCResponse) {
        result.content.let { user ->
            useCase.applyLogin(user, false)
        }
    }
}
