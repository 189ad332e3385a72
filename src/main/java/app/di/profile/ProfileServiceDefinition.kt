package app.di.profile

import app.usecases.ChangePasswordUseCase
import t50.DefinitionParams
import w50.KoinScope

/**
 * Builds a ChangePasswordUseCase from two scope lookups; the params are ignored.
 */
object ProfileServiceDefinition : Function2<KoinScope, DefinitionParams, ChangePasswordUseCase?> {
    override fun invoke(
        scope: KoinScope,
        params: DefinitionParams,
    ): ChangePasswordUseCase = ChangePasswordUseCase(scope.get(), scope.get())
}
