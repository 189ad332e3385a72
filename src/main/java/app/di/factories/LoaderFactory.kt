package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.SettingsService
import app.usecases.DataRepository
import telrefen.LiveChargesUC

/**
 * Builds LiveChargesUC; p2 is ignored.
 */
object LoaderFactory : Function2<KoinScope, DefinitionParams, LiveChargesUC> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): LiveChargesUC {
        // SettingsService and DataRepository are resolved without qualifiers, so each must be
        // registered exactly once.
        return LiveChargesUC(
            p1.get(
                null,
                SettingsService::class,
                null
            ),
            p1.get(
                null,
                DataRepository::class,
                null
            )
        )
    }
}
