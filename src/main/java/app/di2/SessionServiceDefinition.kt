package app.di2

import wellerel.WelleRelTokenApi
import injection.KoinScope
import parameters.DefinitionParams
import app.remote.SessionService
import app.repository.AuthTokenRepository
import app.storage.Storage
import app.legacy.UserApi

/**
 * An override replaces the whole repository, so none of its three dependencies is then looked up.
 */
class SessionServiceDefinition(@JvmField val override: SessionService?) :
    (KoinScope, DefinitionParams) -> SessionService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): SessionService {
    // Without an override, WelleRelTokenApi, UserApi and Storage must all resolve, or the
    // lookup fails.
    return override
        ?: AuthTokenRepository(
            authTokenApi = scope.get(null, WelleRelTokenApi::class, null) as WelleRelTokenApi,
            userApi = scope.get(null, UserApi::class, null) as UserApi,
            storage = scope.get(null, Storage::class, null) as Storage,
        )
  }
}
