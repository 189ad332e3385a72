package app.di11

import onboarding2.OnboardingViewModel

object ModuleDefinition : Function1<s50.a_2, Unit>{
    /**
     * Registers ViewModelDefinition as a Factory under the qualifier v50.b_2.e, so each request
     * gets a new instance.
     */
    override operator fun invoke(module: s50.a_2) {
        val scopeQualifier = v50.b_2.e
        f8.b_2.b(
            o50.a_2(
                scopeQualifier,
                OnboardingViewModel::class,
                ViewModelDefinition,
                o50.c_2.Factory
            ), module)
    }
}
