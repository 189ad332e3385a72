/*
 * Turns an anonymous token into the forgot-password flow: the object built from the provider,
 * email and token serves as the flow's builder block, and every emission is forwarded to the outer
 * collector.
 */
package app.usecases

import app.model.AnonymousTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ForgotPasswordFlatMapLambda(
    private val useCase: IdentifierFlowProvider,
    private val email: String
) : suspend (FlowCollector<UseCaseResponse>, AnonymousTokenModel) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<UseCaseResponse>,
        token: AnonymousTokenModel
    ) {
        collector.emitAll(flow(ForgotPasswordUCInvoke(useCase, email, token)))
    }
}
