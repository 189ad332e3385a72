/*
 * Builds UserCacheDeps, with the user source and API client both taken from scope.
 */
package app.di5

import app.usecases.UserCacheDeps

val ContactDefinition: BindingLambda<UserCacheDeps> =
    { scope, params -> UserCacheDeps(userSource = scope.get(), apiClient = scope.get()) }
