package app.di.session

import plus.presentation.PlusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a PlusViewModel from one dependency that the calling scope resolves by its inferred type;
 * any passed parameters are ignored.
 */
object SessionViewModelDefinition : Function2<Scope, ParametersHolder, PlusViewModel?> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PlusViewModel = PlusViewModel(scope.get())
}
