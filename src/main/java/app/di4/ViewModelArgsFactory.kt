package app.di4

import app.dialogs2.InfoRoute
import forgotpassword.ForgotPasswordViewModel
import app.usecases.StringFlowSource

object ViewModelArgsFactory :
    Function2<w50.c_2, t50.a_2, ForgotPasswordViewModel> {
    override fun invoke(scope: w50.c_2, parameters: t50.a_2): ForgotPasswordViewModel {
        // The first parameter must be an InfoBundle, which becomes the view model's navigation
        // arguments.
        val result: InfoRoute.InfoBundle = parameters.a(0, InfoRoute.InfoBundle::class)
        return ForgotPasswordViewModel(navArgs = result, errorHandler = scope.a(null, StringFlowSource::class, null))
    }
}
