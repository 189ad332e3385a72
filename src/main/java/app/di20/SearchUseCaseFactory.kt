/*
 * Builds FacebookProfileRequest for Koin from six collaborators resolved in the scope.
 */
package app.di20

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.login.apple2.FacebookProfileRequest
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetAuthenticatedTokenWithFacebookUC
import app.usecases.GetConnectedUserUC

object SearchUseCaseFactory {
    /**
     * dataSource comes from the GetAuthenticatedTokenWithFacebookUC factory definition, so every
     * FacebookProfileRequest gets its own token use case. LoginActivityVM also requests this type,
     * so each view model creation rebuilds that chain.
     */
    val factory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)-> FacebookProfileRequest = {
            scope,param ->
        FacebookProfileRequest(dataSource = scope.get(GetAuthenticatedTokenWithFacebookUC::class, null, null),
            refreshFeaturesUC = scope.get(RefreshFeaturesUC::class, null, null),
            getConnectedUserUC = scope.get(GetConnectedUserUC::class, null, null),
            authSession = scope.get(AuthSession::class, null, null),
            storage = scope.get(Storage::class, null, null),
            themePreferences = scope.get(ThemePreferences::class, null, null))

    }
}
