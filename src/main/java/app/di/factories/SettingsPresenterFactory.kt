package app.di.factories

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.di.DefinitionParams
import app.di.KoinScope
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import auth.RecoverLoginUC

/**
 * Builds RecoverLoginUC; p2 is ignored.
 */
object SettingsPresenterFactory : Function2<KoinScope, DefinitionParams, RecoverLoginUC> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): RecoverLoginUC {
        // Same five dependencies, in the same order, as SetLoginUC; keep both in step if the
        // shared constructor shape changes.
        return RecoverLoginUC(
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
