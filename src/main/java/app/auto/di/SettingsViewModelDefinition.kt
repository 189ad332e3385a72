/*
 * Koin definition function that builds a SettingsViewModel with no arguments, reading neither the
 * scope nor the parameters. CarModule registers it as a singleton.
 */
package app.auto.di

import settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SettingsViewModel {
        return SettingsViewModel(
        )
    }
    companion object {
        val instance = SettingsViewModelDefinition()
    }
}
