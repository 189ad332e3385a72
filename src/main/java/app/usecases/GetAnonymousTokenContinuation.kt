/*
 * Requests the anonymous session from the session service and hands its Result to emitResultToFlow
 * on this collector.
 */
package app.usecases

import app.model.AnonymousTokenModel
import app.remote.SessionService
import app.result.emitResultToFlow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<AnonymousTokenModel>>.emitAnonymousToken(
	tokenRepository: SessionService,
) {
	emitResultToFlow(tokenRepository.getSession())
}
