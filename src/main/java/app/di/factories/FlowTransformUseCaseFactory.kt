/*
 * Creates a FlowTransformUseCase over the PoolDataHolder found in the scope, which is the type
 * PoolDataHolderFactory produces. Parameters are ignored.
 */
package app.di.factories

import app.pool2.FlowTransformUseCase
import app.pool2.PoolDataHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FlowTransformUseCaseFactory : (Scope, ParametersHolder) -> FlowTransformUseCase {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): FlowTransformUseCase {
        return FlowTransformUseCase(
            scope.get(PoolDataHolder::class, null, null)
        )
    }
}
