package app.di2

import backend.BackendService
import injection.KoinScope
import parameters.DefinitionParams
import app.repository2.ReleaseUsersRepositoryImpl

/**
 * Needs a BackendService in the scope; builds a new repository on each call.
 */
object ReleaseUsersRepositoryDefinition : (KoinScope, DefinitionParams) -> ReleaseUsersRepositoryImpl {
  override fun invoke(scope: KoinScope, params: DefinitionParams): ReleaseUsersRepositoryImpl {
    // ReleasePoolsRepositoryImpl takes the same BackendService binding.
    return ReleaseUsersRepositoryImpl(
        service = scope.get(null, BackendService::class, null) as BackendService
    )
  }
}
