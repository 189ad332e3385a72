package app.di.profile

import app.usecases.ChangePasswordUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a ChangePasswordUseCase from two dependencies that the calling scope resolves by their
 * inferred parameter types; params is not read.
 */
object ProfileServiceDefinition : Function2<Scope, ParametersHolder, ChangePasswordUseCase?> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ChangePasswordUseCase = ChangePasswordUseCase(scope.get(), scope.get())
}
