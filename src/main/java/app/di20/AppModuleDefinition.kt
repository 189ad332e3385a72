package app.di20

import app.di.DefinitionRegistry
import app.login.apple2.FacebookProfileRequest
import app.login.apple2.GoogleLoginProviderAdapter
import app.login.apple2.LoginProviderAdapter
import app.login.apple2.LoginProviderAdapter2
import app.usecases.AccountServiceHolder
import app.usecases.AppleAuthTokenUC
import app.usecases.GetAuthenticatedTokenWithFacebookUC
import app.usecases.GoogleTokenUseCase
import app.usecases.RepositoryPreferencesPair
import login.LoginActivityVM
import login.LoginRegisterViewModel
import login.LoginViewModel2
import login.SharedLoginState
import optin.usecase.AcceptCGUAndRGPDUC

/**
 * Déclaration unique des définitions (équivalent module)
 */

object AppModuleDefinition {
    /**
     * Every definition uses the Factory kind, so each lookup builds a new instance, and all share
     * the root qualifier, allowing only one binding per type.
     */
    val factory : (s50.a_2)->Unit ={ module ->
        val kind = o50.c_2.Factory
        val rootQualifier = v50.b_2.e
        module.a(q50.a_2(o50.a_2(rootQualifier, AppleAuthTokenUC::class, LocalSourceFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, GetAuthenticatedTokenWithFacebookUC::class, RemoteSourceFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, GoogleTokenUseCase::class, CacheSourceFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, RepositoryPreferencesPair::class, SettingsRepositoryFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, LoginProviderAdapter2::class, CatalogUseCaseFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, FacebookProfileRequest::class, SearchUseCaseFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, GoogleLoginProviderAdapter::class, ProfileUseCaseFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, AccountServiceHolder::class, SessionFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, LoginProviderAdapter::class, OrderUseCaseFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, AcceptCGUAndRGPDUC::class, ReaderRepositoryFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, SharedLoginState::class, ViewModelFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, LoginActivityVM::class, DetailViewModelFactory.factory, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, LoginViewModel2::class, ListViewModelFactory.factory, kind)))
        DefinitionRegistry.register(o50.a_2(rootQualifier, LoginRegisterViewModel::class, EditViewModelFactory.factory, kind), module)
    }
}
