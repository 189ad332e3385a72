package app.di.factories

import app.pool2.PoolDataHolder
import app.usecases.ListUseCaseFactory
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Factory of arity two; the params argument is never read, so the holder is built only from what
 * the scope resolves.
 */
object PoolDataHolderFactory : Lambda<PoolDataHolder>(2), (c_2, a_2) -> PoolDataHolder {
    override operator fun invoke(scope: c_2, params: a_2): PoolDataHolder {
        // Resolves ListUseCaseFactory from the scope with no qualifier.
        return PoolDataHolder(scope.a(null, ListUseCaseFactory::class, null))
    }
}
