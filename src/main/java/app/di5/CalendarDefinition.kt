/*
 * Builds RouteSettingsViewModel with storage and settings resolved through scope.get().
 */
package app.di5

import app.talvevan.RouteSettingsViewModel

val CalendarDefinition: BindingLambda<RouteSettingsViewModel> =
    { scope, params -> RouteSettingsViewModel(storage = scope.get(), settings = scope.get()) }
