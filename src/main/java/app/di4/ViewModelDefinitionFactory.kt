/*
 * Koin factory that ignores its parameters and builds an IdentifierFlowProvider from the scope's
 * SettingsService and DataRepository; ModuleDefinition registers it under the StringFlowSource
 * type.
 */
package app.di4

import app.remote.SettingsService
import app.usecases.DataRepository
import app.usecases.IdentifierFlowProvider

object ViewModelDefinitionFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, IdentifierFlowProvider> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): IdentifierFlowProvider {
        return IdentifierFlowProvider(
            scope.get(SettingsService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
