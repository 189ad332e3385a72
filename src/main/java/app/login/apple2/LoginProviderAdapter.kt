/*
 * Keeps a RepositoryPreferencesPair as provider and passes the other five dependencies unchanged
 * to LoginUC. The class body is empty, so any login behaviour comes from LoginUC or from code that
 * reads provider.
 */
package app.login.apple2

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import app.usecases.RepositoryPreferencesPair
import auth.LoginUC

class LoginProviderAdapter(val provider: RepositoryPreferencesPair,
                           refreshFeaturesUC: RefreshFeaturesUC,
                           getConnectedUserUC: GetConnectedUserUC,
                           authSession: AuthSession,
                           storage: Storage,
                           themePreferences: ThemePreferences
) : LoginUC (refreshFeaturesUC,getConnectedUserUC, authSession, storage, themePreferences){

}
