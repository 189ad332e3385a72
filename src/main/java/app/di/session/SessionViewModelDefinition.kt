package app.di.session

import plus.presentation.PlusViewModel
import t50.DefinitionParams
import w50.KoinScope

/**
 * Builds a new PlusViewModel on each call, resolving its single dependency from the scope; the
 * params are ignored.
 */
object SessionViewModelDefinition : Function2<KoinScope, DefinitionParams, PlusViewModel?> {
    override fun invoke(
        scope: KoinScope,
        params: DefinitionParams,
    ): PlusViewModel = PlusViewModel(scope.get())
}
