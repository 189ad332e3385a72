/*
 * Swaps an Apple authentication response for the connected-user flow of its user id and token
 * value, unwrapping each result with getOrThrow so failures are thrown into the flow.
 */
package app.login.apple2

import app.usecases.GetAuthenticatedTokenResponse
import app.usecases.GetConnectedUserUCResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoginAppleFlatMapLatest (private val owner: LoginProviderAdapter2) {
    suspend operator fun invoke(cause: GetAuthenticatedTokenResponse): Flow<GetConnectedUserUCResponse> {
        return owner.userRepository.connectedUserFlow(
            cause.content.userId,
            cause.content.token.value).map { it.getOrThrow() }
    }
}
