package app.di20

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import app.cache.AuthSession
import app.login.apple2.LoginProviderAdapter
import app.usecases.AccountServiceHolder
import app.usecases.DataSourceUseCase
import login.LoginRegisterViewModel
import login.SharedLoginState
import optin.usecase.AcceptCGUAndRGPDUC

/**
 * Builds LoginRegisterViewModel from three caller parameters and five scope-resolved
 * collaborators.
 */
object EditViewModelFactory{

    /**
     * Callers must pass exactly, in order: SharedLoginState at 0, RegistrationReferrer at 1,
     * RegistrationFeature at 2; a different order breaks the typed lookups.
     */
    val factory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)-> LoginRegisterViewModel = {
            scope, params ->
        LoginRegisterViewModel(loginState = params.elementAt<SharedLoginState>(0, SharedLoginState::class), registerReferrerDefinition = params.elementAt(1, RegistrationReferrer::class), registerFeatureDefinition = params.elementAt(2, RegistrationFeature::class), dataSourceUseCase = scope.get(DataSourceUseCase::class, null, null), loginProviderAdapter = scope.get(LoginProviderAdapter::class, null, null), acceptCGUDefinition = scope.get(AcceptCGUAndRGPDUC::class, null, null), accountServiceHolder = scope.get(AccountServiceHolder::class, null, null), authSession = scope.get(AuthSession::class, null, null))
    }

}
