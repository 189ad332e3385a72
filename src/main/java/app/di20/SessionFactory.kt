/*
 * Builds AccountServiceHolder with a SettingsService as service and a DataRepository as config,
 * both taken from the Koin scope on each request.
 */
package app.di20

import app.remote.SettingsService
import app.usecases.AccountServiceHolder
import app.usecases.DataRepository

object SessionFactory{
    val factory :(org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)-> AccountServiceHolder={
            scope, param ->
        AccountServiceHolder(service = scope.get(SettingsService::class, null, null), config = scope.get(DataRepository::class, null, null))
    }
}
