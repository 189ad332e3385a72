package app.di20

import app.analytics.events.RegistrationEvent.RegistrationFeature
import app.analytics.events.RegistrationEvent.RegistrationReferrer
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
    val factory: (w50.c_2, t50.a_2)-> LoginRegisterViewModel = {
            scope, params ->
        LoginRegisterViewModel(loginState = params.a<SharedLoginState>(0, SharedLoginState::class), registerReferrerDefinition = params.a(1, RegistrationReferrer::class), registerFeatureDefinition = params.a(2, RegistrationFeature::class), dataSourceUseCase = scope.a(null, DataSourceUseCase::class, null), loginProviderAdapter = scope.a(null, LoginProviderAdapter::class, null), acceptCGUDefinition = scope.a(null, AcceptCGUAndRGPDUC::class, null), accountServiceHolder = scope.a(null, AccountServiceHolder::class, null), authSession = scope.a(null, AuthSession::class, null))
    }

}
