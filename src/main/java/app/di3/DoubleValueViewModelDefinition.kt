package app.di3

import app.daypicker.TimeSettingsViewModel
import korlibs.time.TimeSpan

object DoubleValueViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, TimeSettingsViewModel> {
    override fun invoke(host: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): TimeSettingsViewModel {
        // Same unwrapping as the picker definition: the milliseconds of the TimeSpan at index 0.
        val limit = params.elementAt<TimeSpan>(0, TimeSpan::class).milliseconds
        return TimeSettingsViewModel(limit)
    }
}
