/*
 * Creates a PoolDataHolder from the ListUseCaseFactory in the scope. FlowTransformUseCaseFactory
 * consumes the resulting type.
 */
package app.di.factories

import app.pool2.PoolDataHolder
import app.usecases.ListUseCaseFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PoolDataHolderFactory : (Scope, ParametersHolder) -> PoolDataHolder {
    override operator fun invoke(scope: Scope, params: ParametersHolder): PoolDataHolder {
        return PoolDataHolder(scope.get(ListUseCaseFactory::class, null, null))
    }
}
