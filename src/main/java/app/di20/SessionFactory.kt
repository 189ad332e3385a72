package app.di20

import app.remote.SettingsService
import app.usecases.AccountServiceHolder
import app.usecases.DataRepository

/**
 * Builds AccountServiceHolder from SettingsService and DataRepository; the parameters are unused.
 */
object SessionFactory{
    val factory :(w50.c_2, t50.a_2)-> AccountServiceHolder={
            scope, param ->
        AccountServiceHolder(appPreference = scope.a(null, SettingsService::class, null), repository = scope.a(null, DataRepository::class, null))
    }
}
