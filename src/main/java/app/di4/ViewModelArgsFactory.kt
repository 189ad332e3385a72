/*
 * Koin factory for the forgot-password view model. It takes an InfoRoute.InfoBundle as the first
 * injected parameter, so callers must pass one, and it resolves StringFlowSource from the scope.
 */
package app.di4

import app.dialogs2.InfoRoute
import forgotpassword.ForgotPasswordDialogVM as ForgotPasswordViewModel
import app.usecases.StringFlowSource

object ViewModelArgsFactory :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ForgotPasswordViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ForgotPasswordViewModel {
        val result: InfoRoute.InfoBundle = parameters.elementAt(0, InfoRoute.InfoBundle::class)
        return ForgotPasswordViewModel(result, scope.get(StringFlowSource::class, null, null))
    }
}
