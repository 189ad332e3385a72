/*
 * Builds LoginViewModel2 for Koin from a caller-supplied SharedLoginState and two collaborators
 * resolved from the scope.
 */
package app.di20

import app.cache.AuthSession
import auth.LoginWithEmailUC
import login.LoginViewModel2
import login.SharedLoginState

object ListViewModelFactory {
    /**
     * The only positional parameter is the SharedLoginState, at index 0.
     */
    val factory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)->LoginViewModel2 =
        {
            scope,params ->
            LoginViewModel2(sharedVM = params.elementAt<SharedLoginState>(0, SharedLoginState::class),
                loginUseCase = scope.get(LoginWithEmailUC::class, null, null), credentialsStore = scope.get(AuthSession::class, null, null))
        }
}
