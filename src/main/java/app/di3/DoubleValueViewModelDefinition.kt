package app.di3

import app.daypicker.TimeSettingsViewModel

object DoubleValueViewModelDefinition : Function2<w50.c_2, t50.a_2, TimeSettingsViewModel> {
    override fun invoke(host: w50.c_2, params: t50.a_2): TimeSettingsViewModel {
        // Same unwrapping as the picker definition: field a of the q_2 at index 0.
        val limit = params.a<u00.q_2>(0, u00.q_2::class).a
        return TimeSettingsViewModel(limit)
    }
}
