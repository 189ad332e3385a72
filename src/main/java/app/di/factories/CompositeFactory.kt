package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.pool2.PoolConfigHolder
import app.support.data.FileUploader
import app.usecases.TokenUC

/**
 * Builds PoolConfigHolder from FileUploader and TokenUC; p2 is ignored.
 */
object CompositeFactory : Function2<KoinScope, DefinitionParams, PoolConfigHolder> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): PoolConfigHolder {
        // Both lookups are unqualified, so each type needs exactly one registration.
        return PoolConfigHolder(
            p1.get(
                null,
                FileUploader::class,
                null
            ),
            p1.get(
                null,
                TokenUC::class,
                null
            )
        )
    }
}
