/*
 * Declares the token operations of a client: one anonymous token and three ways to get an
 * authenticated token, from identifiers, from a key string or from an external request. Each call
 * suspends and reports its outcome as a Kotlin Result.
 */
package wellerel

import com.lorravo.multiplatform.api.apis.community_auth.entities.AnonymousTokenEntity
import com.lorravo.multiplatform.api.apis.community_auth.entities.AuthenticatedTokenEntity
import com.lorravo.multiplatform.api.apis.community_auth.requests.ExternalTokenRequest
import com.lorravo.multiplatform.api.apis.community_auth.requests.GetTokenWithIdentifiersRequest

interface WelleRelTokenApi {
    suspend fun getAnonymousToken(): Result<AnonymousTokenEntity>
    suspend fun getTokenWithIdentifiers(request: GetTokenWithIdentifiersRequest): Result<AuthenticatedTokenEntity>
    suspend fun getAuthenticatedTokenByKey(key: String): Result<AuthenticatedTokenEntity>
    suspend fun getTokenFromExternal(request: ExternalTokenRequest): Result<AuthenticatedTokenEntity>
}
