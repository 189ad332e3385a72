package app.di.factories

import app.garrotia.RemoveGarroTiaUC
import app.usecases.ApiClientHolder
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Takes ApiClientHolder from the scope; params are unused.
 */
object RemoveGarroTiaUCFactory : Lambda<RemoveGarroTiaUC>(2), (c_2, a_2) -> RemoveGarroTiaUC {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): RemoveGarroTiaUC {
        // Single lookup without a qualifier.
        return RemoveGarroTiaUC(
            scope.a(null, ApiClientHolder::class, null)
        )
    }
}
