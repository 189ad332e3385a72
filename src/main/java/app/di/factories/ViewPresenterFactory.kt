package app.di.factories

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.di.DefinitionParams
import app.di.KoinScope
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import auth.SetLoginUC

/**
 * Builds SetLoginUC; p2 is ignored.
 */
object ViewPresenterFactory : Function2<KoinScope, DefinitionParams, SetLoginUC> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): SetLoginUC {
        // Same five dependencies, in the same order, as RecoverLoginUC; reordering breaks the
        // positional constructor call.
        return SetLoginUC(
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
