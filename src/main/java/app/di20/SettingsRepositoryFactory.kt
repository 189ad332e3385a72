package app.di20

import app.remote.SessionService
import app.remote.SettingsService
import app.usecases.RepositoryPreferencesPair

/**
 * Pairs the SessionService as repository with the SettingsService as preferences.
 */
object SettingsRepositoryFactory {
    val factory:(w50.c_2, t50.a_2)-> RepositoryPreferencesPair={
            scope, param ->
        RepositoryPreferencesPair(repository = scope.a(null, SessionService::class, null), preferences = scope.a(null, SettingsService::class, null))
    }
}
