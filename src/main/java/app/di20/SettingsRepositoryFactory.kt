/*
 * Supplies RepositoryPreferencesPair, pairing the scope's SessionService as repository with its
 * SettingsService as preferences. LoginProviderAdapter receives this pair as its provider.
 */
package app.di20

import app.remote.SessionService
import app.remote.SettingsService
import app.usecases.RepositoryPreferencesPair

object SettingsRepositoryFactory {
    val factory:(org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)-> RepositoryPreferencesPair={
            scope, param ->
        RepositoryPreferencesPair(repository = scope.get(SessionService::class, null, null), preferences = scope.get(SettingsService::class, null, null))
    }
}
