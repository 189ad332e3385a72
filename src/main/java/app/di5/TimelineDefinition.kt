/*
 * Builds FormViewModel, resolving settings, addUserVehicle, planner and preferences from scope.
 */
package app.di5

import app.routeplanner.FormViewModel

val TimelineDefinition: BindingLambda<FormViewModel> = { scope, params ->
    FormViewModel(
        settings = scope.get(),
        addUserVehicle = scope.get(),
        planner = scope.get(),
        preferences = scope.get()
    )
}
