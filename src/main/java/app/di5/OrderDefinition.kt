/*
 * Builds UserSessionDeps from a session source and a session client resolved from scope.
 */
package app.di5

import app.usecases.UserSessionDeps

val OrderDefinition: BindingLambda<UserSessionDeps> =
    { scope, params -> UserSessionDeps(sessionSource = scope.get(), sessionClient = scope.get()) }
