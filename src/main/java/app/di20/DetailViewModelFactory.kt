package app.di20

import app.cache.AuthSession
import app.login.apple2.FacebookProfileRequest
import app.login.apple2.LoginProviderAdapter2
import app.login.apple2.GoogleLoginProviderAdapter
import auth.LoginWithSmartLockUC
import login.LoginActivityVM
import login.SharedLoginState
import optin.usecase.AcceptCGUAndRGPDUC
import optin.usecase.OptinStatusProvider

/**
 * Builds LoginActivityVM from two caller-supplied parameters and seven scope-resolved
 * collaborators.
 */
object DetailViewModelFactory {
    /**
     * Parameter order is a contract: index 0 must be the Int login step and index 1 the
     * SharedLoginState, so callers must pass both in that order.
     */
    val factory : (w50.c_2, t50.a_2)-> LoginActivityVM = {
            scope, params ->
        LoginActivityVM(loginStepProp = params.a<Int>(0, Int::class), loginState = params.a(1,SharedLoginState::class), authSession = scope.a(null, LoginWithSmartLockUC::class, null), accountManager = scope.a(null, AuthSession::class, null), facebookProfileRequest = scope.a(null, FacebookProfileRequest::class, null), googleLoginProviderAdapter = scope.a(null, GoogleLoginProviderAdapter::class, null), loginProviderAdapter2 = scope.a(null, LoginProviderAdapter2::class, null), statusProvider = scope.a(null, OptinStatusProvider::class, null), acceptCGUDef = scope.a(null, AcceptCGUAndRGPDUC::class, null))
    }
}
