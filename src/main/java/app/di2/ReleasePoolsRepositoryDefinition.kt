package app.di2

import backend.BackendService
import injection.KoinScope
import parameters.DefinitionParams
import app.repository2.ReleasePoolsRepositoryImpl

/**
 * Needs a BackendService in the scope; builds a new repository on each call.
 */
object ReleasePoolsRepositoryDefinition : (KoinScope, DefinitionParams) -> ReleasePoolsRepositoryImpl {
  override fun invoke(scope: KoinScope, params: DefinitionParams): ReleasePoolsRepositoryImpl {
    // ReleaseUsersRepositoryImpl takes the same BackendService binding.
    return ReleasePoolsRepositoryImpl(
        service = scope.get(null, BackendService::class, null) as BackendService
    )
  }
}
