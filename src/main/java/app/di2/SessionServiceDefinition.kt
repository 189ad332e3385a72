/*
 * Provides a SessionService: the override when non-null, otherwise an APIAuthRepository built from
 * three scope lookups made in argument order: WelleRelTokenApi as api, UserApi as tokenCache and
 * Storage as preferences.
 */
package app.di2

import wellerel.WelleRelTokenApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.SessionService
import app.repository.APIAuthRepository as AuthTokenRepository
import app.storage.Storage
import app.legacy.UserApi

/**
 * Exposed as a plain JVM field; a non-null value short-circuits all three lookups below.
 */
class SessionServiceDefinition(@JvmField val override: SessionService?) :
    (Scope, ParametersHolder) -> SessionService {
  override fun invoke(scope: Scope, params: ParametersHolder): SessionService {
    // Without an override, WelleRelTokenApi, UserApi and Storage must all resolve, or the
    // lookup fails.
    return override
        ?: AuthTokenRepository(
            api = scope.get(WelleRelTokenApi::class, null, null) as WelleRelTokenApi,
            tokenCache = scope.get(UserApi::class, null, null) as UserApi,
            preferences = scope.get(Storage::class, null, null) as Storage,
        )
  }
}
