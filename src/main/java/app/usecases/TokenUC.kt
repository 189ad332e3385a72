package app.usecases

import app.model.AnonymousTokenModel
import app.model.AuthenticatedTokenModel
import app.model.TokenModel
import app.remote.SessionService
import app.result.emitToFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TokenUC(val tokenRepository: SessionService) : DataRepository {

    override suspend fun fetchSettings(): Result<AuthenticatedTokenModel> = tokenRepository.getCurrentUser()

    /**
     * The signed-in user's token; a failed lookup ends the flow with its error.
     */
    override fun observeStatus(): Flow<AuthenticatedTokenModel> = flow { fetchSettings().emitToFlow(this) }

    /**
     * The user's token, or the anonymous one when the user token can't be obtained.
     */
    override fun observeSettings(): Flow<TokenModel> =
        flow<Result<TokenModel>> { emitAuthenticatedOrAnonymousToken(tokenRepository) }.map { it.getOrThrow() }

    override fun observeVehicles(): Flow<AuthenticatedTokenModel> = observeStatus()

    override fun observe(): Flow<AnonymousTokenModel> = flow { tokenRepository.getSession().emitToFlow(this) }

    fun getToken(): Flow<String> = observeSettings().map { it.token.value }
}
