package app.di20

import app.cache.AuthSession
import auth.LoginWithEmailUC
import login.LoginViewModel2
import login.SharedLoginState

/**
 * Builds LoginViewModel2 from one caller parameter plus LoginWithEmailUC and AuthSession.
 */
object ListViewModelFactory {
    /**
     * Index 0 must hold the SharedLoginState, so callers share the same state object with the
     * other login view models.
     */
    val factory : (w50.c_2, t50.a_2)->LoginViewModel2 =
        {
            scope,params ->
            LoginViewModel2(loginState = params.a<SharedLoginState>(0, SharedLoginState::class),
                loginWithEmailUC = scope.a(null, LoginWithEmailUC::class, null), authSession = scope.a(null, AuthSession::class, null))
        }
}
