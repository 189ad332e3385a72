package app.di.factories

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.di.DefinitionParams
import app.di.KoinScope
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import app.usecases.KeyPairFlowProvider
import auth.LoginWithEmailUC
import smartlock.SmartLockClient

/**
 * Builds LoginWithEmailUC from the scope each time it is invoked; p2 is ignored, so definition
 * parameters passed at injection have no effect.
 */
object OuterPresenterFactory : Function2<KoinScope, DefinitionParams, LoginWithEmailUC> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): LoginWithEmailUC {
        // Arguments are positional and unqualified; reordering them or adding a qualifier to a
        // registered type breaks resolution or swaps same-typed dependencies.
        return LoginWithEmailUC(
            p1.get(
                null,
                KeyPairFlowProvider::class,
                null
            ),
            p1.get(
                null,
                SmartLockClient::class,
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
