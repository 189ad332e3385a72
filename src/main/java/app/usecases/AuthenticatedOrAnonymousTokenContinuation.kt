package app.usecases

import app.model.TokenModel
import app.remote.SessionService
import app.result.emitResultToFlow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<TokenModel>>.emitAuthenticatedOrAnonymousToken(
	tokenRepository: SessionService,
) {
	// If the anonymous fallback also fails, its error is the one emitted.
	val result = tokenRepository.getCurrentUser()
		.recoverCatching {
			// Falls back to the anonymous session token when the user token can't be obtained
			tokenRepository.getSession().getOrThrow()
		}
	emitResultToFlow(result)
}
