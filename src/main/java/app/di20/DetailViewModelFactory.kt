/*
 * Builds LoginActivityVM from two caller parameters and seven collaborators resolved from the Koin
 * scope.
 */
package app.di20

import app.cache.AuthSession
import app.login.apple2.FacebookProfileRequest
import app.login.apple2.LoginProviderAdapter2
import app.login.apple2.GoogleLoginProviderAdapter
import auth.LoginWithSmartLockUC
import login.LoginActivityVM
import login.SharedLoginState
import optin.usecase.AcceptCGUAndRGPDUC
import optin.usecase.CheckCGUAndRGPDOptinUC

object DetailViewModelFactory {
    /**
     * The caller must pass parameters in order: an Int at index 0 and a SharedLoginState at index
     * 1. Passing the state in lets several view models share one object, since its own definition
     * creates a new one per request.
     */
    val factory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)-> LoginActivityVM = {
            scope, params ->
        LoginActivityVM(params.elementAt<Int>(0, Int::class), params.elementAt(1, SharedLoginState::class), scope.get(LoginWithSmartLockUC::class, null, null), scope.get(AuthSession::class, null, null), scope.get(FacebookProfileRequest::class, null, null), scope.get(GoogleLoginProviderAdapter::class, null, null), scope.get(LoginProviderAdapter2::class, null, null), scope.get(CheckCGUAndRGPDOptinUC::class, null, null), scope.get(AcceptCGUAndRGPDUC::class, null, null))
    }
}
