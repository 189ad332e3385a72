/*
 * Creates a PoolConfigHolder from a FileUploader and a TokenUC, looked up in that order from the
 * scope with no qualifier or parameters; a missing definition makes Koin throw.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pool2.PoolConfigHolder
import app.support.data.FileUploader
import app.usecases.TokenUC

object CompositeFactory : Function2<Scope, ParametersHolder, PoolConfigHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PoolConfigHolder {
        return PoolConfigHolder(
            p1.get(FileUploader::class, null, null),
            p1.get(TokenUC::class, null, null)
        )
    }
}
