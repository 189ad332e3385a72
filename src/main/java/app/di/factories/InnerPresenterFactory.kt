package app.di.factories

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.di.DefinitionParams
import app.di.KoinScope
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import auth.LoginWithEmailUC
import auth.LoginWithSmartLockUC
import smartlock.SmartLockClient

/**
 * Builds LoginWithSmartLockUC, which wraps a LoginWithEmailUC; that type must be registered
 * (OuterPresenterFactory provides it) or resolution fails.
 */
object InnerPresenterFactory : Function2<KoinScope, DefinitionParams, LoginWithSmartLockUC> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): LoginWithSmartLockUC {
        // Resolving LoginWithEmailUC here also resolves its own SmartLockClient, RefreshFeaturesUC
        // and session dependencies, so a cycle back to this type would fail.
        return LoginWithSmartLockUC(
            p1.get(
                null,
                SmartLockClient::class,
                null
            ),
            p1.get(
                null,
                LoginWithEmailUC::class,
                null
            ),
            p1.get(
                null,
                RefreshFeaturesUC::class,
                null
            ),
            p1.get(
                null,
                GetConnectedUserUC::class,
                null
            ),
            p1.get(
                null,
                AuthSession::class,
                null
            ),
            p1.get(
                null,
                Storage::class,
                null
            ),
            p1.get(
                null,
                ThemePreferences::class,
                null
            )
        )
    }
}
