/*
 * Wraps the scope's CollectionService in a new TaggedValueHolder. The parameters holder is
 * accepted to fit the Koin factory function type and is never read.
 */
package app.di.factories

import app.remote.CollectionService
import app.usecases.TaggedValueHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaggedValueHolderFactory : (Scope, ParametersHolder) -> TaggedValueHolder {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TaggedValueHolder {
        return TaggedValueHolder(
            scope.get(CollectionService::class, null, null)
        )
    }
}
