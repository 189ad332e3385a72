/*
 * Supplies the Koin constructor that AppModuleDefinition binds to LoginActivityRegisterVM,
 * imported there under the alias LoginRegisterViewModel.
 */
package app.di20

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import app.cache.AuthSession
import app.login.apple2.LoginProviderAdapter
import app.usecases.AccountServiceHolder
import app.usecases.DataSourceUseCase
import login.LoginActivityRegisterVM
import login.SharedLoginState
import optin.usecase.AcceptCGUAndRGPDUC

/**
 * Builds LoginActivityRegisterVM from three caller parameters and five scope-resolved
 * collaborators.
 */
object EditViewModelFactory{

    /**
     * Parameter order is fixed: SharedLoginState at 0, RegistrationReferrer at 1 and
     * RegistrationFeature at 2, so parametersOf(state, referrer, feature) matches.
     * LoginProviderAdapter and AcceptCGUAndRGPDUC come from factory definitions and are rebuilt
     * for every view model.
     */
    val factory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)-> LoginActivityRegisterVM = {
            scope, params ->
        LoginActivityRegisterVM(params.elementAt<SharedLoginState>(0, SharedLoginState::class), params.elementAt(1, RegistrationReferrer::class), params.elementAt(2, RegistrationFeature::class), scope.get(DataSourceUseCase::class, null, null), scope.get(LoginProviderAdapter::class, null, null), scope.get(AcceptCGUAndRGPDUC::class, null, null), scope.get(AccountServiceHolder::class, null, null), scope.get(AuthSession::class, null, null))
    }

}
