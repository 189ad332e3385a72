/*
 * Relays into the collector the invoice flow that the use case builds for a fixed user id and each
 * authenticated token it is given.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits the flow built for the latest token.
internal class GetUserInvoiceFlatMapLambda(
    private val useCase: UserInvoiceUseCase,
    private val userId: String,
) : suspend (FlowCollector<Any?>, AuthenticatedTokenModel) -> Unit {
    override suspend fun invoke(
        flow: FlowCollector<Any?>,
        item: AuthenticatedTokenModel,
    ) {
        // emitAll suspends until the inner flow ends, so cancelling this call also stops that
        // collection.
        flow.emitAll(
            with(useCase) {
                UserInvoiceCoroutine(
                    userId,
                    item,
                )
            },
        )
    }
}
