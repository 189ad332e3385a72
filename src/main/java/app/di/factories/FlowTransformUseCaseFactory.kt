package app.di.factories

import app.pool2.FlowTransformUseCase
import app.pool2.PoolDataHolder
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Depends on PoolDataHolder, so PoolDataHolderFactory must be registered in this scope too.
 */
object FlowTransformUseCaseFactory : Lambda<FlowTransformUseCase>(2),
    (c_2, a_2) -> FlowTransformUseCase {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): FlowTransformUseCase {
        // Params go unused; only the scoped PoolDataHolder reaches the use case.
        return FlowTransformUseCase(
            scope.a(null, PoolDataHolder::class, null)
        )
    }
}
