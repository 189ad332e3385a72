/*
 * Builds a UserServiceHolder for Koin by resolving its service and config by type from the scope;
 * the parameters holder is never read.
 */
package app.pool.di

import app.usecases.UserServiceHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DetailsViewModelFactory : Function2<Scope, ParametersHolder, UserServiceHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserServiceHolder {
        return UserServiceHolder(
            service = scope.get(),
            config = scope.get()
        )
    }
}
