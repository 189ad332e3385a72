package app.di.profile

import io.PasswordEditionViewModel
import t50.DefinitionParams
import w50.KoinScope

/**
 * Builds a PasswordEditionViewModel from one scope lookup; the params are ignored.
 */
object ProfileViewModelDefinition : Function2<KoinScope, DefinitionParams, PasswordEditionViewModel?> {
    override fun invoke(
        scope: KoinScope,
        params: DefinitionParams,
    ): PasswordEditionViewModel = PasswordEditionViewModel(scope.get())
}
