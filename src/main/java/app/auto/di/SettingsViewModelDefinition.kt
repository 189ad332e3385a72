package app.auto.di

import settings.SettingsViewModel
import t50.a_2
import w50.c_2

class SettingsViewModelDefinition : Function2<c_2, a_2, Any> {
    /**
     * No dependencies are needed, so the scope and parameters are ignored.
     */
    override fun invoke(p1: c_2, p2: a_2): SettingsViewModel {
        return SettingsViewModel(
        )
    }
    companion object {
        val instance = SettingsViewModelDefinition()
    }
}
