/*
 * A Koin definition of PlaylistService that takes an optional override and otherwise builds a new
 * opt-in repository per invocation.
 */
package app.di2

import optin.api.OptinConditionsApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.PlaylistService
import app.repository.APIOptinRepository

/**
 * Returns the override when set, else an APIOptinRepository on the scope's OptinConditionsApi.
 */
class PlaylistServiceDefinition(@JvmField val override: PlaylistService?) :
    (Scope, ParametersHolder) -> PlaylistService {
  override fun invoke(scope: Scope, params: ParametersHolder): PlaylistService {
    // The OptinConditionsApi lookup happens only without an override and fails if the scope lacks
    // it.
    return override
        ?: APIOptinRepository(
            apiService = scope.get(OptinConditionsApi::class, null, null) as OptinConditionsApi
        )
  }
}
