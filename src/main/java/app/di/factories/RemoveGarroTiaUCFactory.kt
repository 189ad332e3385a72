/*
 * Creates a RemoveGarroTiaUC around the ApiClientHolder resolved from the scope. The parameters
 * holder passed by Koin is not used.
 */
package app.di.factories

import app.garrotia.RemoveGarroTiaUC
import app.usecases.ApiClientHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoveGarroTiaUCFactory : (Scope, ParametersHolder) -> RemoveGarroTiaUC {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RemoveGarroTiaUC {
        return RemoveGarroTiaUC(
            scope.get(ApiClientHolder::class, null, null)
        )
    }
}
