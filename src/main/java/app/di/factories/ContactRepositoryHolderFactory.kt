/*
 * Creates a ContactRepositoryHolder around the TagService resolved from the scope. Nothing from
 * the parameters holder is read.
 */
package app.di.factories

import app.remote.TagService
import app.usecases.ContactRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no state, so one instance can serve every definition that references it.
 */
object ContactRepositoryHolderFactory : (Scope, ParametersHolder) -> ContactRepositoryHolder {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ContactRepositoryHolder {
        return ContactRepositoryHolder(
            scope.get(TagService::class, null, null)
        )
    }
}
