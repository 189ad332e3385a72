package app.di11

import app.storage.Storage
import app.usecases.ServiceHolder
import onboarding2.OnboardingViewModel
import t50.a_2
import w50.c_2

/**
 * Factory definition for [OnboardingViewModel].
 * Resolves storage + serviceHolder from the Koin graph.
 */
object ViewModelDefinition : Function2<c_2, a_2, OnboardingViewModel>{
    /**
     * The parameters are ignored. Each call builds a new OnboardingViewModel from the dependencies
     * scope resolves.
     */
    override operator fun invoke(scope: c_2, parameters: a_2): OnboardingViewModel {
        // Both dependencies are looked up by class only, with null qualifier and parameter
        // arguments.
        val storage: Storage = scope.a(null, Storage::class, null)
        val serviceHolder: ServiceHolder = scope.a(null, ServiceHolder::class, null)
        return OnboardingViewModel(storage, serviceHolder)
    }
}
