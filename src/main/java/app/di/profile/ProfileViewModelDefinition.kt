package app.di.profile

import io.PasswordEditionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a PasswordEditionViewModel from one dependency that the calling scope resolves by its
 * inferred type; the parameters holder goes unused.
 */
object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, PasswordEditionViewModel?> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PasswordEditionViewModel = PasswordEditionViewModel(scope.get())
}
