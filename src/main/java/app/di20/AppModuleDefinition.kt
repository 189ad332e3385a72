/*
 * Registers fourteen login-related types with Koin, each as a factory definition in the root scope
 * with no qualifier, binding the class to a constructor lambda held by one of the factory objects
 * in this package. AppModules wraps this lambda in a module and loads it into the global context
 * the first time its lazy value is read. Every definition is Kind.Factory, so each request builds
 * a new instance and resolves that instance's dependencies at that moment. For example, one
 * LoginActivityVM request walks LoginActivityVM to FacebookProfileRequest to
 * GetAuthenticatedTokenWithFacebookUC to SessionService afresh.
 */
package app.di20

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
import login.LoginActivityRegisterVM as LoginRegisterViewModel
import login.LoginViewModel2
import login.SharedLoginState
import optin.usecase.AcceptCGUAndRGPDUC
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Déclaration unique des définitions (équivalent module)
 */

object AppModuleDefinition {
    /**
     * Each line indexes only the listed class as primary type, with no secondary types bound.
     * Dependencies not declared here, such as SessionService or AuthSession, must be resolvable
     * from the Koin context when an instance is requested. SharedLoginState is also a factory, so
     * view models share one state only when the caller passes the same instance in as a parameter.
     */
    val factory : (Module)->Unit ={ module ->
        val kind = Kind.Factory
        val rootQualifier = named("_root_")
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, AppleAuthTokenUC::class, null, LocalSourceFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, GetAuthenticatedTokenWithFacebookUC::class, null, RemoteSourceFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, GoogleTokenUseCase::class, null, CacheSourceFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, RepositoryPreferencesPair::class, null, SettingsRepositoryFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LoginProviderAdapter2::class, null, CatalogUseCaseFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FacebookProfileRequest::class, null, SearchUseCaseFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, GoogleLoginProviderAdapter::class, null, ProfileUseCaseFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, AccountServiceHolder::class, null, SessionFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LoginProviderAdapter::class, null, OrderUseCaseFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, AcceptCGUAndRGPDUC::class, null, ReaderRepositoryFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SharedLoginState::class, null, ViewModelFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LoginActivityVM::class, null, DetailViewModelFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LoginViewModel2::class, null, ListViewModelFactory.factory, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LoginRegisterViewModel::class, null, EditViewModelFactory.factory, kind)))
    }
}
