/*
 * Koin factory that builds a new SupportCategoryLoader from the scope's RemoteApiHolder and
 * ignores any passed parameters.
 */
package app.di3

import app.picker.SupportCategoryLoader
import app.usecases.RemoteApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReviewViewModelFactory : Function2<Scope, ParametersHolder, SupportCategoryLoader> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): SupportCategoryLoader = SupportCategoryLoader(p1.get<RemoteApiHolder>())
}
