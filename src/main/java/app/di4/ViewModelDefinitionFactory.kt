package app.di4

import app.remote.SettingsService
import app.usecases.DataRepository
import app.usecases.IdentifierFlowProvider

object ViewModelDefinitionFactory : Function2<w50.c_2, t50.a_2, IdentifierFlowProvider> {
    /**
     * Each call builds a new provider; the parameters are ignored.
     */
    override fun invoke(scope: w50.c_2, parameters: t50.a_2): IdentifierFlowProvider {
        return IdentifierFlowProvider(
            settingsService = scope.a(null, SettingsService::class, null),
            dataRepository = scope.a(null, DataRepository::class, null)
        )
    }
}
