package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.garvitec.AvailabilitySource
import app.usecases.ResultHolder

/**
 * Builds ResultHolder from the registered AvailabilitySource; p2 is ignored.
 */
object ServiceFactory : Function2<KoinScope, DefinitionParams, ResultHolder> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): ResultHolder {
        return ResultHolder(
            p1.get(
                null,
                AvailabilitySource::class,
                null
            )
        )
    }
}
