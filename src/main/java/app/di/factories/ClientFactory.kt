package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.SessionService
import app.usecases.ApiHolder

/**
 * Builds ApiHolder, which GroupPresenterFactory depends on; p2 is ignored.
 */
object ClientFactory : Function2<KoinScope, DefinitionParams, ApiHolder> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): ApiHolder {
        return ApiHolder(
            p1.get(
                null,
                SessionService::class,
                null
            )
        )
    }
}
