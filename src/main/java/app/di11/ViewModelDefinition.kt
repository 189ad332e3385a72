/*
 * Builds a new OnboardingViewModel each time the factory registered by ModuleDefinition runs,
 * taking Storage and ServiceHolder from the scope and ignoring the passed parameters.
 */
package app.di11

import app.storage.Storage
import app.usecases.ServiceHolder
import onboarding2.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory definition for [OnboardingViewModel].
 * Resolves storage + serviceHolder from the Koin graph.
 */
internal object ViewModelDefinition : Function2<Scope, ParametersHolder, OnboardingViewModel>{
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingViewModel {
        // Both lookups use no qualifier and no parameters, so resolution fails if either type is
        // not registered.
        val storage: Storage = scope.get(Storage::class, null, null)
        val serviceHolder: ServiceHolder = scope.get(ServiceHolder::class, null, null)
        return OnboardingViewModel(storage, serviceHolder)
    }
}
