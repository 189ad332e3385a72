package app.di5

import app.usecases.UserSessionDeps

/**
 * Both dependencies resolve from scope; caller params are not read.
 */
val OrderDefinition: BindingLambda<UserSessionDeps> =
    { scope, params -> UserSessionDeps(baseDependency = scope.get(), routeMapUseCase = scope.get()) }
